package com.intellij.ide.remote.proxy;

import com.intellij.ide.remote.BuildInfoProvider;

import java.util.function.Consumer;

/**
 * Base of the licence ticket proxies: it keeps what the proxy was made for and declares the steps
 * a proxy takes with the licence server.
 */
public abstract class AbstractTicketProxy {
  protected final BuildInfoProvider provider;
  protected final Object descriptor;
  protected final AbstractCollectionProvider collection;

  protected AbstractTicketProxy(BuildInfoProvider provider, Object descriptor, AbstractCollectionProvider collection, long key) {
    this.provider = provider;
    this.descriptor = descriptor;
    this.collection = collection;
  }

  protected abstract String lookupString(int keyHigh, long keyLow);

  protected abstract TicketResult requestTicket(TicketResponse ticket, long key);

  protected abstract boolean releaseTicket(String id, String tag, long key);

  protected abstract TicketResponse obtainTicket(String id, Consumer consumer, long key)
    throws TicketException, TicketConflictException, TicketFailure, TicketAccessException;
}
