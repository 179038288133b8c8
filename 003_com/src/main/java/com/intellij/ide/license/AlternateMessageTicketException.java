package com.intellij.ide.license;

/** Licence ticket failure: the ticket was refused for a reason that has its own fixed message. */
public class AlternateMessageTicketException extends SilentException {
  public AlternateMessageTicketException(String message) {
    super(message);
  }
}
