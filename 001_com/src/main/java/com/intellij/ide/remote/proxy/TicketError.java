package com.intellij.ide.remote.proxy;

/**
 * Base of the failures of a ticket request. It also keeps the flow switch the ticket updater reads
 * (on unless a caller turns it off).
 */
public class TicketError extends Exception {
  private static boolean flow = true;

  public TicketError() {
  }

  public TicketError(String message) {
    super(message);
  }

  static boolean flowFlag() {
    return flow;
  }
}
