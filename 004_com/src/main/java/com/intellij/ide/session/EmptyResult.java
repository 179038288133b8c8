package com.intellij.ide.session;

/** The licence source answered, but with no licence. */
public class EmptyResult extends Exception {
  public EmptyResult(String message) {
    super(message);
  }
}
