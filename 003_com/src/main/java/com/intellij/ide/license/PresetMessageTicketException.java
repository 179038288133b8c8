package com.intellij.ide.license;

/** Licence ticket failure: the ticket was refused for a reason that has a fixed message. */
public class PresetMessageTicketException extends SilentException {
  public PresetMessageTicketException(String message) {
    super(message);
  }
}
