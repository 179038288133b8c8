package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Resolves fields and methods of the obfuscated classes by numeric key, and packs call arguments.
 * Its key table is hidden like the string tables and is empty here, so every lookup fails.
 */
public final class StringController {
  private StringController() {
  }

  public static Field field(long id, long key) {
    throw new IllegalStateException("no member for key " + id + "/" + key);
  }

  public static Method method(long id, long key) {
    throw new IllegalStateException("no member for key " + id + "/" + key);
  }

  public static Object[] args(Object... args) {
    return args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
