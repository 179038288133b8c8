package com.intellij.ide.remote;

/**
 * Keeps the current licence ticket of a ticket proxy.
 */
public interface TicketHolder {
}
