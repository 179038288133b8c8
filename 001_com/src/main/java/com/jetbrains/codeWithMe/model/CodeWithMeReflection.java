package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks up fields and methods by numeric key. The key table belongs to the hidden strings and is
 * empty in this build, so every lookup fails with a clear exception. The argument helpers only
 * pack their arguments into arrays.
 */
public final class CodeWithMeReflection {
  private CodeWithMeReflection() {
  }

  private static IllegalStateException missing(long key) {
    return new IllegalStateException("no member for key " + key);
  }

  public static Field field(long id, long key) {
    throw missing(id);
  }

  public static Field findField(long id, long key) {
    throw missing(id);
  }

  public static Field getField(long id, long key) {
    throw missing(id);
  }

  public static Field resolveField(long id, long key) {
    throw missing(id);
  }

  public static Field responseMap(long id, long key) {
    throw missing(id);
  }

  public static Method method(long id, long key) {
    throw missing(id);
  }

  public static Method findMethod(long id, long key) {
    throw missing(id);
  }

  public static Method getMethod(long id, long key) {
    throw missing(id);
  }

  public static Method resolveMethod(long id, long key) {
    throw missing(id);
  }

  public static Object[] args(Object... values) {
    return values;
  }

  public static Object[] argsOf(Object... values) {
    return values;
  }

  public static Object[] arguments(Object... values) {
    return values;
  }

  public static Object[] buildArgs(Object... values) {
    return values;
  }

  public static Object[] packArgs(Object... values) {
    return values;
  }

  public static Object[] packKey(Object... values) {
    return values;
  }

  public static Object[] packRequest(Object... values) {
    return values;
  }

  public static Object[] packUserIdArgs(Object... values) {
    return values;
  }

  public static Object[] packValue(Object... values) {
    return values;
  }

  public static Object[] toArgs(Object... values) {
    return values;
  }

  public static Object[] emptyArgs() {
    return new Object[0];
  }

  public static Object[] noArgs() {
    return new Object[0];
  }

  public static Object[] invocationArguments() {
    return new Object[0];
  }
}
