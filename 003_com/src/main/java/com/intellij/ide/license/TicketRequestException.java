package com.intellij.ide.license;

/** Licence ticket failure: a ticket could not be requested. */
public class TicketRequestException extends SilentException {
  public TicketRequestException(String message) {
    super(message);
  }
}
