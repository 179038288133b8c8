package com.intellij.ide.session;

/** A message of the licence server could not be handled. */
public class ReportException extends Exception {
  public ReportException(String message) {
    super(message);
  }
}
