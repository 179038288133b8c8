package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks up fields and methods by numeric key. The key table belongs to the hidden strings and is
 * empty in this build, so every lookup fails with a clear exception.
 */
public final class MemberAccess {
  private MemberAccess() {
  }

  public static Field field(long id, long key) {
    throw new IllegalStateException("no member for key " + id);
  }

  public static Method method(long id, long key) {
    throw new IllegalStateException("no member for key " + id);
  }

  public static Object[] args(Object... values) {
    return values;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }
}
