package com.intellij.ide.remote.proxy;

/**
 * Thrown to hand a failed licence request back to the caller that asked for it.
 */
public class Callback extends Exception {
  public Callback() {
  }

  public Callback(String message) {
    super(message);
  }

  public Callback(String message, Throwable cause) {
    super(message, cause);
  }
}
