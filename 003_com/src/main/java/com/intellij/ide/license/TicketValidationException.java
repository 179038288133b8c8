package com.intellij.ide.license;

/** Licence ticket failure: a ticket was received but did not pass validation. */
public class TicketValidationException extends SilentException {
  public TicketValidationException(String message) {
    super(message);
  }
}
