/*
 * Predicate over TicketResponseHandler objects, with one shared AcceptAll instance as the default.
 */
package com.jetbrains.codec;

public interface Acceptor
{
  Acceptor DEFAULT = new AcceptAll();


  boolean accepts(TicketResponseHandler ticketResponseHandler);
}
