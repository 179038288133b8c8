package com.jetbrains.beans;

/**
 * Thrown when a key or configuration value can't be read. The type also keeps the marker string
 * that the obfuscated branches of this package test.
 */
public class Sentinel extends Exception {
  private static volatile String marker;

  public Sentinel(String message) {
    super(message);
  }

  public static String marker() {
    return marker;
  }

  public static String value() {
    return marker;
  }
}
