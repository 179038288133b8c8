package com.jetbrains.codec;

/** Receiver of a licence ticket response that an Acceptor may let through. */
public interface TicketResponseHandler {
}
