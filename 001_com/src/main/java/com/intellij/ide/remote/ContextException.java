package com.intellij.ide.remote;

/**
 * Thrown when a stored licence cannot be read in the current context.
 */
public class ContextException extends RuntimeException {
  public ContextException(String message) {
    super(message);
  }

  public ContextException(String message, Throwable cause) {
    super(message, cause);
  }
}
