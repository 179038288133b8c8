package com.app.plugin.core.reflect;

import java.lang.reflect.Method;

/**
 * Method lookup of the hidden-strings scheme, by numeric key and seed. The key table is empty in
 * this build, so every lookup fails; the other helpers only pack arguments into an array.
 */
public final class ReflectionCalls {
  private ReflectionCalls() {
  }

  public static Method resolve(long key, long seed) {
    throw new IllegalStateException("no member for key " + key + " (seed " + seed + ")");
  }

  public static Object[] noArgs() {
    return new Object[0];
  }

  public static Object[] args(Object... args) {
    return args;
  }
}
