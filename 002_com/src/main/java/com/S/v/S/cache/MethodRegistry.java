package com.S.v.S.cache;

import java.lang.reflect.Method;

/**
 * Method lookup of the hidden-strings scheme, by numeric key and seed. The key table is empty in
 * this build, so every lookup fails; args only packs its arguments into an array.
 */
public final class MethodRegistry {
  private MethodRegistry() {
  }

  public static Method find(long key, long seed) {
    throw new IllegalStateException("no member for key " + key + " (seed " + seed + ")");
  }

  public static Object[] noArgs() {
    return new Object[0];
  }

  public static Object[] args(Object... args) {
    return args;
  }
}
