package com.intellij.account.U.v;

/** A failure of an account request, passed on unchanged by the licensing dialogs. */
public class x extends RuntimeException {
  public x(String message) {
    super(message);
  }
}
