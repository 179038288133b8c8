package com.intellij.ide.remote.proxy;

/**
 * The licence server could not be reached for a ticket.
 */
public class TicketAccessException extends TicketError {
  public TicketAccessException() {
  }

  public TicketAccessException(String message) {
    super(message);
  }
}
