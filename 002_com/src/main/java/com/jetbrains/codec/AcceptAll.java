package com.jetbrains.codec;

/** Acceptor that lets every handler through. */
class AcceptAll implements Acceptor {
  @Override
  public boolean accepts(TicketResponseHandler ticketResponseHandler) {
    return true;
  }
}
