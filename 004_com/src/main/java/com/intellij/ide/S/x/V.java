package com.intellij.ide.S.x;

/** A licence check failed; the dialogs show its message and cause. */
public class V extends Exception {
  public V(String message, Throwable cause) {
    super(message, cause);
  }
}
