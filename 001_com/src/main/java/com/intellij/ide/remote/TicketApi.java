package com.intellij.ide.remote;

import com.intellij.ide.remote.proxy.Callback;
import com.intellij.remote.api.ValueProvider;

/**
 * Obtains, refreshes and gives back licence tickets.
 */
public interface TicketApi {
  void refreshTicket(long key);

  void reacquireTicket(long key);

  void setListener(ValueProvider provider, int keyHigh, long keyLow) throws Callback;
}
