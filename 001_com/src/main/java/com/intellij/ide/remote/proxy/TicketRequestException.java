package com.intellij.ide.remote.proxy;

/**
 * A ticket request could not be sent or answered.
 */
public class TicketRequestException extends Exception {
  public TicketRequestException(String message) {
    super(message);
  }
}
