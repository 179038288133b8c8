package com.intellij.ide.license;

/** Licence ticket failure: the licence server refused the ticket and gave details for the user. */
public class DetailedTicketException extends SilentException {
  public DetailedTicketException(String message) {
    super(message);
  }
}
