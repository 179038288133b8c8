package com.intellij.ide.session;

import com.intellij.ide.client.session.Key2;
import com.intellij.ide.coroutines.ChannelRegistry;
import com.intellij.ide.coroutines.EntryWriter;
import com.intellij.ide.coroutines.SessionKey;

import java.util.Collection;

/** A licensing session over a cache entry: its owner, its entries and their channels. */
abstract class SessionBase2 {
  protected final CacheEntry cacheEntry;
  protected final String name;

  SessionBase2(CacheEntry cacheEntry, String name) {
    this.cacheEntry = cacheEntry;
    this.name = name;
  }

  public abstract SessionKey getOwnerTarget(long key);

  public abstract Key2 getListener(long key);

  public abstract SessionKey getParentTarget(long key);

  public abstract Collection getChildren(long key, char keyLow);

  public abstract ChannelRegistry findEntry(long key, char keyLow, SessionKey target);

  public abstract boolean hasEntry(long key, SessionKey target);

  public abstract Collection collectEntries(long key, SessionKey target, char keyLow);

  public abstract String getNameFor(SessionKey target);

  public abstract ChannelRegistry createEntry(SessionKey target, EntryWriter entryWriter, long key);

  public abstract void updateEntries(SessionKey sessionKey, long key);

  public abstract void scheduleUpdate(long key, boolean refresh);
}
