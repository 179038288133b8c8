package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Short-named lookup helper: fields ({@code c}) and methods ({@code d}) by numeric key, and argument
 * packing ({@code a}, {@code c()}). The key table belongs to the hidden strings and is empty in
 * this build, so every lookup fails with a clear exception.
 */
public final class r {
  private r() {
  }

  public static Object[] a(Object... values) {
    return values;
  }

  public static Object[] c() {
    return new Object[0];
  }

  public static Field c(long id, long key) {
    throw new IllegalStateException("no member for key " + id);
  }

  public static Method d(long id, long key) {
    throw new IllegalStateException("no member for key " + id);
  }
}
