package com.intellij.ide.session;

/** Thrown to stop reading a JSON document when a listener asked to stop. */
public class DialogCloseListener extends RuntimeException {
  public DialogCloseListener() {
    super(null, null, false, false);
  }
}
