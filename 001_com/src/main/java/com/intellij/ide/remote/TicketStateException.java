package com.intellij.ide.remote;

/**
 * Thrown when a ticket cannot be applied in its current state.
 */
public class TicketStateException extends Exception {
  public TicketStateException(String message) {
    super(message);
  }
}
