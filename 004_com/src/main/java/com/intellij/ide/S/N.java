package com.intellij.ide.S;

/** A failure of the async licensing client. */
public class N extends Exception {
  public N(String message) {
    super(message);
  }
}
