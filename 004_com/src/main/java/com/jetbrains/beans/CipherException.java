package com.jetbrains.beans;

/** A request or answer of the licence server could not be encrypted, decrypted or verified. */
public class CipherException extends Exception {
  public CipherException(String message) {
    super(message);
  }

  public CipherException(String message, Throwable cause) {
    super(message, cause);
  }
}
