package com.intellij.ide.remote.proxy;

import com.intellij.remote.api.ValueProvider;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the value provider of a licence session and hands out its ticket.
 */
public interface TicketSession {
  boolean hasValue(long key);

  boolean consumeResult(int keyHigh, long keyLow);

  void setHandler(long key, ValueProvider provider) throws Callback;

  @Nullable
  ValueProvider getHandler(long key);

  @Nullable
  TicketResponse getPluginHandle(long key);
}
