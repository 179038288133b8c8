// Stand-in for the host platform's class: reflection helpers.
package com.intellij.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ReflectionUtil {
  private ReflectionUtil() {
  }

  /** A proxy implementing the interface whose calls go to the handler. */
  public static Object proxy(Class<?> anInterface, InvocationHandler handler) {
    return Proxy.newProxyInstance(anInterface.getClassLoader(), new Class<?>[]{anInterface}, handler);
  }
}
