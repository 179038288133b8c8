/*
 * Decides whether a server certificate chain is trusted by offering it to a sequence of X509 trust
 * managers and accepting it as soon as one of them does. The accepted issuers are the union of
 * every manager's issuers. The managers come from suppliers: both public constructors wrap a
 * reflectively obtained Iterable in a DelegatingSupplier, and the four-argument form also adds a
 * KeyStoreTrustSupplier for a key store file. The trustManagers field is itself a lambda, so every
 * iteration asks the suppliers again. loadTrustManagers turns a KeyStore into the X509 managers of
 * a TrustManagerFactory.
 */
package com.jetbrains.bootstrap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import org.jetbrains.annotations.NotNull;

class CompositeTrustManager implements X509TrustManager {

  private static final X509Certificate[] EMPTY_CERTIFICATES;
  /**
   * Evaluated again on each iterator() call. It walks the suppliers, calls get() on each and
   * chains their iterators through two reflectively looked-up static methods, so no manager list
   * is cached in this class.
   */
  private final @NotNull Iterable<X509TrustManager> trustManagers;
  /**
   * Algorithm name handed to TrustManagerFactory.getInstance in loadTrustManagers; it is built
   * once in the static block below.
   */
  private static final String ALGORITHM;

  static {
    // decodes the string in place
    char[] chars = "".toCharArray();
    int index = 0;
    do {
      int mask;
      // The mask repeats every seven characters. For example, index 9 gives 9 % 7 = 2 and mask
      // 112, so that character is XORed with 68 ^ 112 = 52.
      switch (index % 7) {
        case 0:
          mask = 6;
          break;
        case 1:
          mask = 126;
          break;
        case 2:
          mask = 112;
          break;
        case 3:
          mask = 64;
          break;
        case 4:
          mask = 119;
          break;
        case 5:
          mask = 80;
          break;
        default:
          mask = 86;
          break;
      }
      chars[index] = (char) (chars[index] ^ (68 ^ mask));
      index++;
    } while (index < chars.length);
    ALGORITHM = new String(chars).intern();
    EMPTY_CERTIFICATES = new X509Certificate[0];
  }

  /**
   * Both suppliers get the same combined key XORed with different constants, so changing either
   * half of the key changes both derived keys.
   */
  public CompositeTrustManager(@NotNull int keyHigh, @NotNull String keyStorePath, @NotNull String keyStorePassword, long keyLow) {
    this((Iterable) Arrays.asList(new Supplier[]{
      wrapSupplier(
        () -> {
          try {
            long key = 81430373252640L;
            long argKey = key ^ 0x7d68a0570e51L;
            Object[] args = CodeWithMeReflection.args((int) (argKey >>> 32), argKey << 32 >>> 32, null);
            Method method = CodeWithMeReflection.method(-4815243663093400822L, key);
            try {
              return (Iterable) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              // The InvocationTargetException is unwrapped so the caller sees the exception thrown
              // by the invoked method itself rather than the reflection wrapper.
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        },
        ((long) keyHigh << 32 | keyLow << 32 >>> 32) ^ 0x1da2ef63cc3eL),
      new KeyStoreTrustSupplier(keyStorePath, ((long) keyHigh << 32 | keyLow << 32 >>> 32) ^ 0x36278ba54039L, keyStorePassword)
    }));
  }

  /**
   * Uses only the reflectively obtained trust managers, with a fixed key from XORing two
   * constants, and no key store file.
   */
  public CompositeTrustManager() {
    this((Iterable) Collections.singleton(
      wrapSupplier(
        () -> {
          try {
            long key = 130665217400755L;
            long argKey = key ^ 0x41b101f1afc2L;
            Object[] args = CodeWithMeReflection.args((int) (argKey >>> 32), argKey << 32 >>> 32, null);
            Method method = CodeWithMeReflection.method(2071635759080364697L, key);
            try {
              return (Iterable) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        },
        0x4bcd335fdff9L ^ 0x32cf38787d45L
      )
    ));
  }

  /**
   * Both public constructors end here. The suppliers Iterable is kept only through the lambda
   * below, so it must stay usable for the object's lifetime.
   */
  private CompositeTrustManager(Iterable<Supplier<Iterable<X509TrustManager>>> suppliers) {
    trustManagers = () -> {
      try {
        long key = 122509401567984L;
        // A fresh suppliers iterator is taken on every iteration, together with a function that
        // turns one supplier into the iterator of its Iterable result.
        Object[] args = CodeWithMeReflection.args(suppliers.iterator(),
          (Function<Supplier, Iterator>) supplier -> ((Iterable) supplier.get()).iterator());
        Method method = CodeWithMeReflection.method(-5490592814462276685L, key);
        Object nestedIterators;
        try {
          nestedIterators = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] flattenArgs = CodeWithMeReflection.args(nestedIterators);
        Method flatten = CodeWithMeReflection.method(-5744570909802232244L, key);
        try {
          return (Iterator<X509TrustManager>) flatten.invoke(null, flattenArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    };
  }

  /**
   * Wraps a supplier in a DelegatingSupplier, passing on the caller's key XORed with a constant.
   */
  private static Supplier wrapSupplier(Supplier supplier, long key) {
    return new DelegatingSupplier(supplier, key ^ 0x4f2516928a08L);
  }

  /**
   * Returns an empty list when the factory cannot be created or initialised, because any Throwable
   * is swallowed, or when the factory yields no managers. Otherwise it returns a lazy Iterable
   * over the factory's managers.
   */
  static Iterable loadTrustManagers(int keyHigh, long keyLow, KeyStore store) {
    long combinedKey = (long) keyHigh << 32 | keyLow << 32 >>> 32;
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(ALGORITHM);
      factory.init(store);
      TrustManager[] managers = factory.getTrustManagers();
      // A null or zero-length manager array short-circuits to an empty list before any reflective
      // work is done.
      if (managers == null || managers.length == 0) {
        return Collections.emptyList();
      }
      return () -> {
        try {
          long key = 125268368320560L;
          long filterKey = key ^ 0x2396d4a7ff0bL;
          Object[] args = CodeWithMeReflection.args(Arrays.asList(managers).iterator(),
            (Function<TrustManager, X509TrustManager>) manager -> {
              if (!(manager instanceof X509TrustManager)) {
                return null;
              }
              return (X509TrustManager) manager;
            });
          Method method = CodeWithMeReflection.method(7569812554217501043L, key);
          Object mapped;
          try {
            mapped = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] filterArgs = CodeWithMeReflection.args(filterKey, mapped,
            (Predicate<X509TrustManager>) Objects::nonNull);
          Method filter = CodeWithMeReflection.method(7570771530084689162L, key);
          try {
            return (Iterator) filter.invoke(null, filterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };
    } catch (Throwable e) {
      // ignored
      return Collections.emptyList();
    }
  }

  @Override
  public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
  }

  @Override
  public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
    try {
      long key = 86857989588793L;
      Iterable<X509TrustManager> managers =
        (Iterable<X509TrustManager>) CodeWithMeReflection.field(-8920885877394413756L, key).get(this);
      // Managers are tried in supplier order and the first acceptance returns. A
      // CertificateException from one manager only moves on to the next, while any other exception
      // leaves through sneakyThrow. With no managers the loop is skipped and the chain is
      // rejected.
      for (X509TrustManager manager : managers) {
        try {
          manager.checkServerTrusted(certificates, authType);
          return;
        } catch (CertificateException ignored) {
          // try the next trust manager
        }
      }
      // certificate is not accepted by any trust manager
      throw new CertificateException();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    try {
      long key = 21968364609518L;
      long checkKey = key ^ 0x662d08c9ea02L;
      // A looked-up static method receives a field value of this object and a derived key. When it
      // returns true, the static array field read via get(null) is returned directly instead of
      // collecting issuers.
      Object[] args = CodeWithMeReflection.args(CodeWithMeReflection.field(-7141028358525583469L, key).get(this), checkKey);
      Method method = CodeWithMeReflection.method(-7142129108426645168L, key);

      boolean empty;
      try {
        empty = (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (empty) return (X509Certificate[]) CodeWithMeReflection.field(-7142011932982748900L, key).get(null);

      List<X509Certificate> certificates = new ArrayList<>();
      for (X509TrustManager manager :
        (Iterable<X509TrustManager>) CodeWithMeReflection.field(-7141028358525583469L, key).get(this)) {
        X509Certificate[] acceptedIssuers = manager.getAcceptedIssuers();
        // Managers that report null issuers are skipped rather than causing a NullPointerException
        // in addAll.
        if (acceptedIssuers != null) {
          certificates.addAll(Arrays.asList(acceptedIssuers));
        }
      }
      // The static array read via get(null) serves as the element-type template for toArray, so
      // the result is an X509Certificate array.
      return certificates.toArray((X509Certificate[]) CodeWithMeReflection.field(-7142011932982748900L, key).get(null));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Rethrows any Throwable without wrapping. The unchecked cast to T, inferred as RuntimeException
   * at call sites, lets checked exceptions escape methods that don't declare them. The return type
   * only lets callers write throw sneakyThrow(t); the method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
