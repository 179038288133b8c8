package com.intellij.ide.codewithme;

/**
 * A failure of the licence dialogs' connection to the session.
 */
public class CodeWithMeException extends Exception {
  public CodeWithMeException(String message) {
    super(message);
  }
}
