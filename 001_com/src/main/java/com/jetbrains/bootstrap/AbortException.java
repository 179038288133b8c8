package com.jetbrains.bootstrap;

/**
 * Thrown when the user or the licence server aborts a licence request.
 */
public class AbortException extends RuntimeException {
  public AbortException() {
  }

  public AbortException(String message) {
    super(message);
  }
}
