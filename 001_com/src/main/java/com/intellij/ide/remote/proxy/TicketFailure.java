package com.intellij.ide.remote.proxy;

/**
 * The ticket could not be obtained.
 */
public class TicketFailure extends TicketError {
  private String errorClass;

  public TicketFailure(String message) {
    super(message);
  }

  public TicketFailure(String message, String errorClass) {
    super(message);
    this.errorClass = errorClass;
  }

  public String getErrorClass() {
    return errorClass;
  }
}
