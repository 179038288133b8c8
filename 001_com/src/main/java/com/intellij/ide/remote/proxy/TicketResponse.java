package com.intellij.ide.remote.proxy;

import com.intellij.remote.api.ValueProvider;

/**
 * A licence ticket handed out by the licence server; its values are read through
 * {@link ValueProvider}.
 */
public interface TicketResponse extends ValueProvider {
}
