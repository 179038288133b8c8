package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

/**
 * Looks up methods by numeric key. The key table belongs to the hidden strings and is empty in
 * this build, so every lookup fails with a clear exception.
 */
public final class MethodTable {
  private MethodTable() {
  }

  public static Method lookup(long id, long key) {
    throw new IllegalStateException("no member for key " + id);
  }

  public static Object[] args(Object... values) {
    return values;
  }
}
