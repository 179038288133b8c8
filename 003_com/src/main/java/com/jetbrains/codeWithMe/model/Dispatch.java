package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

/**
 * Resolves methods of the obfuscated classes by numeric key, and packs call arguments. Its key
 * table is hidden like the string tables and is empty here, so every lookup fails.
 */
public final class Dispatch {
  private Dispatch() {
  }

  public static Method getStaticHandle(long id, long key) {
    throw new IllegalStateException("no member for key " + id + "/" + key);
  }

  public static Object[] args(Object... args) {
    return args;
  }
}
