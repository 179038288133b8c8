/*
 * Keeps a static list of ProxyProvider implementations and picks a proxy from them. The list is
 * filled from ServiceLoader when the class initialises and can grow through addProvider.
 * getProxyForUrl turns a URL into a URI and passes it, through a reflective call, to a static
 * method. selectProxy walks the providers, takes each provider's ProxySelector and returns the
 * first HTTP proxy it lists, or null when no provider gives one.
 */
package com.jetbrains.bootstrap;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

public abstract class ProxyProvider {
  private static final List<ProxyProvider> providers;

  static {
    try {
      // Iterating a CopyOnWriteArrayList works on a snapshot, so a provider added during a lookup
      // is seen only by later lookups.
      providers = new CopyOnWriteArrayList<>();
      // Implementations are found through the standard ServiceLoader provider-configuration lookup
      // on the classpath.
      for (ProxyProvider provider : ServiceLoader.load(ProxyProvider.class)) {
        ((List) CodeWithMeReflection.field(1359878492877232728L, 82926655377781L).get(null)).add(provider);
      }
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  /**
   * Implementations may return null when they have no selector; selectProxy then moves on to the
   * next provider.
   */
  public abstract @Nullable ProxySelector getProxySelector(long offset);

  public static void addProvider(@NotNull ProxyProvider provider, long key) {
    try {
      ((List) CodeWithMeReflection.field(7440332482207379398L, key).get(null)).add(provider);
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  public static @Nullable Proxy getProxyForUrl(URL url, long offset) throws IOException {
    try {
      try {
        Object[] arguments = CodeWithMeReflection.args(url.toURI(), offset ^ 0x662c5679ef4eL);
        try {
          return (Proxy) CodeWithMeReflection.method(467686043988476197L, offset).invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (URISyntaxException e) {
        IOException ioException = new IOException(e);
        throw ioException;
      }
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  public static @Nullable Proxy selectProxy(URI uri, long offset) {
    try {
      int[] flags = ControlFlags.state();
      for (Object element : (List) CodeWithMeReflection.field(-1642846275333529164L, offset).get(null)) {
        ProxyProvider provider = (ProxyProvider) element;
        Object[] arguments = CodeWithMeReflection.args(offset ^ 0x153a769bd81eL);
        Object result;
        try {
          result = CodeWithMeReflection.method(-1642961729442524642L, offset).invoke(provider, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        retry:
        while (true) {
          ProxySelector selector = (ProxySelector) result;
          // A provider that returned no selector is skipped unless ControlFlags.state() is
          // non-null.
          if (flags != null || selector != null) {
            for (Proxy proxy : selector.select(uri)) {
              if (flags != null) {
                return proxy;
              }
              result = proxy.type();
              if (offset < 0L) {
                continue retry;
              }
              // Only HTTP proxies are accepted
              if (result == Proxy.Type.HTTP) {
                return proxy;
              }
            }
          }

          // Breaking here moves on to the next provider once this selector's proxies offer no HTTP
          // one.
          if (offset >= 0L) {
            if (flags != null) {
              return null;
            }
            break;
          }
          result = flags;
        }
      }

      // Reached when no provider yields an HTTP proxy, including when the list is empty.
      return null;
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
