package com.intellij.ide.remote.proxy;

/**
 * The licence server refused the ticket.
 */
public class TicketException extends TicketError {
  public TicketException(String message) {
    super(message);
  }
}
