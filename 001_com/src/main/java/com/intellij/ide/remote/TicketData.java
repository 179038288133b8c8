package com.intellij.ide.remote;

/**
 * The data of a licence ticket as the holder keeps it.
 */
public interface TicketData {
}
