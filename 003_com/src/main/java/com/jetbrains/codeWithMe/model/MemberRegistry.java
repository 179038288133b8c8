package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Resolves fields and methods of the obfuscated classes by numeric key, and packs call arguments.
 * Its key table is hidden like the string tables and is empty here, so every lookup fails.
 */
public final class MemberRegistry {
  private MemberRegistry() {
  }

  public static Field lookupField(long id, long key) {
    throw new IllegalStateException("no member for key " + id + "/" + key);
  }

  public static Method lookupMethod(long id, long key) {
    throw new IllegalStateException("no member for key " + id + "/" + key);
  }

  public static Object[] packArguments(Object... args) {
    return args;
  }
}
