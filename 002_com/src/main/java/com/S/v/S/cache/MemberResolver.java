package com.S.v.S.cache;

import java.lang.reflect.Method;

/**
 * Member lookup of the hidden-strings scheme: callers name a method by a numeric key and a seed.
 * The key table is empty in this build, so every lookup fails. The pack helpers only put their
 * arguments into an array for Method.invoke.
 */
public final class MemberResolver {
  private MemberResolver() {
  }

  private static Method missing(long key, long seed) {
    throw new IllegalStateException("no member for key " + key + " (seed " + seed + ")");
  }

  public static Method resolve(long key, long seed) {
    return missing(key, seed);
  }

  public static Method resolveMethod(long key, long seed) {
    return missing(key, seed);
  }

  public static Method findMethod(long key, long seed) {
    return missing(key, seed);
  }

  public static Object[] noArgs() {
    return new Object[0];
  }

  public static Object[] emptyArgs() {
    return new Object[0];
  }

  public static Object[] args(Object... args) {
    return args;
  }

  public static Object[] arguments(Object... args) {
    return args;
  }

  public static Object[] packObject(Object arg) {
    return new Object[]{arg};
  }

  public static Object[] packArguments(Object arg) {
    return new Object[]{arg};
  }
}
