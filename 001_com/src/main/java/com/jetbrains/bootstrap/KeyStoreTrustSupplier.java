/*
 * Supplies X509 trust managers read from a key store file and keeps the last result, reloading
 * only when the file's modification time differs from the stored one. get() forwards to
 * getTrustManagers with a derived key. That method is synchronized, so the check, the timestamp
 * update and the reload happen as one step per call. A failed load keeps the previous managers,
 * which start as an empty list.
 */
package com.jetbrains.bootstrap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.net.ssl.X509TrustManager;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import org.jetbrains.annotations.NotNull;

class KeyStoreTrustSupplier implements Supplier {
  private final @NotNull File file;
  private final @NotNull char[] password;
  private @NotNull Iterable<X509TrustManager> trustManagers;
  private long lastModified;

  /**
   * setLong stores -1 in the long timestamp field. File.lastModified returns 0 or a real time and
   * never -1, so the first call always attempts a load.
   */
  public KeyStoreTrustSupplier(@NotNull String keyStorePath, @NotNull long key, @NotNull String keyStorePassword) {
    try {
      List emptyList = Collections.emptyList();
      CodeWithMeReflection.field(3247955812347987916L, key).set(this, emptyList);
      CodeWithMeReflection.field(3248200203853128074L, key).setLong(this, -1L);
      file = new File(keyStorePath);
      password = keyStorePassword.toCharArray();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public synchronized Iterable getTrustManagers(long key) {
    try {
      // The derived key is split for a callee that takes an int high half and a long low half; for
      // example, 0x100000002 becomes high 1 and low 2.
      long loaderKey = key ^ 0xe7185d78049L;
      int loaderKeyHigh = (int) (loaderKey >>> 32);
      long loaderKeyLow = loaderKey << 32 >>> 32;
      long modified = ((File) CodeWithMeReflection.field(3715747048323864465L, key).get(this)).lastModified();
      // reload only when the key store file has changed
      if (CodeWithMeReflection.field(3715618612386299657L, key).getLong(this) != modified) {
        // The timestamp is recorded before loading, so a failed load is not retried until the
        // timestamp changes again. For example, a missing file reports 0, the load throws and is
        // ignored, and later calls skip loading until the file appears.
        CodeWithMeReflection.field(3715618612386299657L, key).setLong(this, modified);
        try {
          Object[] typeArgs = CodeWithMeReflection.emptyArgs();
          Method typeMethod = CodeWithMeReflection.method(3652094653398432013L, key);
          Object type;
          try {
            type = typeMethod.invoke(null, typeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] storeArgs = CodeWithMeReflection.args(type);
          Method storeMethod = CodeWithMeReflection.method(3652187275096797543L, key);
          KeyStore store;
          try {
            store = (KeyStore) storeMethod.invoke(null, storeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // try-with-resources closes the stream whether or not the load call throws.
          try (InputStream stream = new BufferedInputStream(new FileInputStream(
            (File) CodeWithMeReflection.field(3715747048323864465L, key).get(this)))) {
            Object[] loadArgs = CodeWithMeReflection.args(stream,
              (char[]) CodeWithMeReflection.field(3715767595189300248L, key).get(this));
            Method loadMethod = CodeWithMeReflection.method(3652260981451566897L, key);
            try {
              loadMethod.invoke(store, loadArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] managerArgs = CodeWithMeReflection.args(loaderKeyHigh, loaderKeyLow, store);
          Method managerMethod = CodeWithMeReflection.method(3689752664152569106L, key);
          Object managers;
          try {
            managers = managerMethod.invoke(null, managerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          CodeWithMeReflection.field(3715580792365373775L, key).set(this, managers);
        } catch (Throwable ignored) {
          // keeps the previously loaded trust managers
        }
      }
      // Returns the managers field whether or not a reload happened, so callers see the last
      // successfully loaded set.
      return (Iterable) CodeWithMeReflection.field(3715580792365373775L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public Object get() {
    try {
      long key = 53702959097413L;
      // Invokes a method looked up by id on this instance with a key XORed from a constant, and
      // returns its result as an Iterable.
      Object[] args = CodeWithMeReflection.args(key ^ 0x9c1e834d67dL);
      Method method = CodeWithMeReflection.method(-1879038192085191959L, key);
      try {
        return (Iterable) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
