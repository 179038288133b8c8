package com.intellij.ide.S;

/** A failure of the async licensing client. */
public class D extends Exception {
  public D(String message) {
    super(message);
  }
}
