package com.intellij.remote.auth.guest;

/**
 * Unchecked failure of a reflective call.
 */
public class ReflectionException extends RuntimeException {
  public ReflectionException() {
  }

  public ReflectionException(String message) {
    super(message);
  }

  public ReflectionException(Throwable cause) {
    super(cause);
  }
}
