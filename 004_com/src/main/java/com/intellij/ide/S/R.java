package com.intellij.ide.S;

/** A failure of the async licensing client. */
public class R extends Exception {
  public R(String message) {
    super(message);
  }
}
