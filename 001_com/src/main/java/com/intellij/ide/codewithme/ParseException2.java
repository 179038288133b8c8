package com.intellij.ide.codewithme;

/**
 * Thrown when a value read from the licensing side cannot be parsed.
 */
public class ParseException2 extends Exception {
  public ParseException2() {
  }

  public ParseException2(String message) {
    super(message);
  }

  public ParseException2(String message, Throwable cause) {
    super(message, cause);
  }
}
