package com.jetbrains.beans.core.crypto.protocol.state;

/**
 * A key drawn by {@link KeyExchange}. The type also keeps the marker string that the obfuscated
 * branches of the key exchange test.
 */
public abstract class Token {
  private static volatile String key;

  public static String getKey() {
    return key;
  }
}
