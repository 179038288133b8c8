package com.jetbrains.codec;

/**
 * Keyed object-to-text codec of the hidden-strings scheme: the caller passes the key its encoded
 * table is found under. The key table is empty in this build, so every call fails.
 */
public final class Deadline {
  private Deadline() {
  }

  public static String encode(Object value, long key, char keyLow) {
    throw new IllegalStateException("no codec for key " + key + "/" + (int)keyLow);
  }

  public static Object decode(String data, long key, String packageName) {
    throw new IllegalStateException("no codec for key " + key);
  }
}
