package com.intellij.ide.license;

/** Licence ticket failure: the licence server could not be reached or answered with a temporary failure; asking again later may succeed. */
public class RetryableTicketException extends SilentException {
  public RetryableTicketException(String message) {
    super(message);
  }
}
