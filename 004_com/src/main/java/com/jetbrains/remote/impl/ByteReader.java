/*
 * Builds a byte-valued primitive from a stored key source by reaching codec objects, fields and
 * methods through ReflectionBridge using the caller's long key. The static initializer creates a
 * Registry and stores it in a static field the bridge resolves. toPrimitive derives three sub-keys
 * by XOR and asks a static codec object for a count. It then fetches data from an instance value,
 * has the codec read that many bytes from it, and wraps the result in a ByteValue. Any failure,
 * reflective or thrown by a callee, leaves through sneakyThrow with its original type.
 */
package com.jetbrains.remote.impl;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.remote.core.security.codec.encoding.ByteValue;
import com.jetbrains.remote.core.security.codec.encoding.Encodable;
import com.jetbrains.remote.core.security.codec.encoding.Primitive;
import com.jetbrains.remote.core.security.codec.keys.spec.KeySource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ByteReader extends Encodable {
  protected KeySource target;
  private static Registry registry;

  static {
    // The Registry is set with a null receiver, so the resolved field must be static; any failure
    // here escapes class initialization as the original throwable.
    try {
      Registry instance = new Registry();
      ReflectionBridge.field(-7293625053826290711L, 94354363359127L).set(null, instance);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ByteReader(long key, KeySource desiredTarget) throws IllegalAccessException {
    // desiredTarget goes into whichever instance field the bridge resolves from key, so the
    // caller's key decides where it lands.
    ReflectionBridge.field(1900588515996275479L, key).set(this, desiredTarget);
  }

  @Override
  public Primitive toPrimitive(long key) {
    try {
      // Each sub-key is the incoming key XORed with a fixed mask, so one key always yields the
      // same three sub-keys for the size call, the read call and the ByteValue.
      long targetKey = key ^ 0x490068e52ffeL;
      long readKey = key ^ 0xf3f51bd463fL;
      long valueKey = key ^ 0x68be228a7557L;
      Object codec = ReflectionBridge.field(-6351550190192797964L, key).get(null);
      Object[] sizeArgs = ReflectionBridge.args(ReflectionBridge.field(-6351716656631009619L, key).get(this), targetKey);
      Method sizeMethod = ReflectionBridge.method(-6351574277016126700L, key);
      int count;
      try {
        // This count is passed with the data to the read call below, so it bounds how many bytes
        // come back.
        count = (Integer) sizeMethod.invoke(codec, sizeArgs);
      } catch (InvocationTargetException e) {
        // Rethrowing the target exception rather than the InvocationTargetException lets callers
        // see the callee's own exception type.
        throw e.getTargetException();
      }
      // The codec and the source are looked up again here instead of reusing the earlier lookups.
      Object readCodec = ReflectionBridge.field(-6351550190192797964L, key).get(null);
      Object source = ReflectionBridge.field(-6351716656631009619L, key).get(this);
      Object[] noArgs = ReflectionBridge.emptyArgs();
      Method dataMethod = ReflectionBridge.method(-6370323750005218956L, key);
      Object data;
      try {
        data = dataMethod.invoke(source, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] readArgs = ReflectionBridge.args(readKey, data, count);
      Method readMethod = ReflectionBridge.method(-6351370643493080047L, key);
      byte[] bytes;
      try {
        bytes = (byte[]) readMethod.invoke(readCodec, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // valueKey comes from its own mask, so it differs from the two keys handed to the codec.
      return new ByteValue(valueKey, bytes);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
