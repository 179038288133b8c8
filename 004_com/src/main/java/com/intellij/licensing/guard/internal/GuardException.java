package com.intellij.licensing.guard.internal;

/** A failed guard check, rethrown unchanged through the checks that run it. */
public class GuardException extends RuntimeException {
  public GuardException(String message) {
    super(message);
  }
}
