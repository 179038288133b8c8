package com.intellij.ide.auth;

/** Keeps the marker array that the obfuscated branches of the confirmation dialog test. */
final class Tokens {
  private static volatile String[] marker;

  private Tokens() {
  }

  static String[] current() {
    return marker;
  }
}
