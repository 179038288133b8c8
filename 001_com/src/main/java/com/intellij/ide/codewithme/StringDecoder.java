package com.intellij.ide.codewithme;

/**
 * Resolves a hidden string by key. The string table is empty in this build, so every call fails
 * with a clear exception.
 */
public final class StringDecoder {
  private StringDecoder() {
  }

  public static String decode(String encoded, long key) {
    throw new IllegalStateException("no string for key " + key);
  }
}
