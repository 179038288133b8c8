package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Resolves fields ({@link #c}) and methods ({@link #d}) of the obfuscated classes by numeric key,
 * and packs call arguments ({@link #a}; {@code d()} gives no arguments). Its key table is hidden like the string tables and is
 * empty here, so every lookup fails.
 */
public final class e {
  private e() {
  }

  public static Object[] a(Object... args) {
    return args;
  }

  public static Object[] d() {
    return new Object[0];
  }

  public static Field c(long id, long key) {
    throw new IllegalStateException("no member for key " + id + "/" + key);
  }

  public static Method d(long id, long key) {
    throw new IllegalStateException("no member for key " + id + "/" + key);
  }
}
