package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Resolves fields and methods of the obfuscated classes by numeric key, and packs call arguments.
 * Its key table is hidden like the string tables and is empty here, so every lookup fails.
 */
public final class ReflectionHelper {
  private ReflectionHelper() {
  }

  private static IllegalStateException missing(long id, long key) {
    return new IllegalStateException("no member for key " + id + "/" + key);
  }

  public static Field field(long id, long key) {
    throw missing(id, key);
  }

  public static Field findField(long id, long key) {
    throw missing(id, key);
  }

  public static Field getField(long id, long key) {
    throw missing(id, key);
  }

  public static Method method(long id, long key) {
    throw missing(id, key);
  }

  public static Method findMethod(long id, long key) {
    throw missing(id, key);
  }

  public static Method getMethod(long id, long key) {
    throw missing(id, key);
  }

  public static Method resolveMethod(long id, long key) {
    throw missing(id, key);
  }

  public static Object[] args(Object... args) {
    return args;
  }

  public static Object[] arguments(Object... args) {
    return args;
  }

  public static Object[] buildArgs(Object... args) {
    return args;
  }

  public static Object[] buildArguments(Object... args) {
    return args;
  }

  public static Object[] packArgs(Object... args) {
    return args;
  }

  public static Object[] packArguments(Object... args) {
    return args;
  }

  public static Object[] getArg(Object... args) {
    return args;
  }

  public static Object[] intArgs(Object... args) {
    return args;
  }

  public static Object[] longArgs(Object... args) {
    return args;
  }

  public static Object[] longShortArgs(Object... args) {
    return args;
  }

  public static Object[] argsForElement(Object... args) {
    return args;
  }

  public static Object[] argsForNodeList(Object... args) {
    return args;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }

  public static Object[] noArguments() {
    return new Object[0];
  }

  public static Object[] emptyArgs() {
    return new Object[0];
  }

  public static Object[] emptyArguments() {
    return new Object[0];
  }
}
