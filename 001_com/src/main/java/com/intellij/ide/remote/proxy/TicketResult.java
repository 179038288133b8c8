package com.intellij.ide.remote.proxy;

/**
 * The outcome of a ticket request.
 */
public interface TicketResult {
}
