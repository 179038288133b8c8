package com.intellij.ide.remote.proxy;

/**
 * The licence is an activation code, which gives no floating tickets.
 */
public class TicketActivationCodeForbidsException extends TicketError {
  public TicketActivationCodeForbidsException(String message) {
    super(message);
  }
}
