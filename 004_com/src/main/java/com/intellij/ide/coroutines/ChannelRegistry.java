package com.intellij.ide.coroutines;

/** The registry of an account's data channels, through which its model nodes are looked up; one per session entry. */
public class ChannelRegistry {
  private final SessionKey target;
  private final EntryWriter writer;
  private final boolean open;
  private final boolean refreshed;

  public ChannelRegistry(SessionKey target, EntryWriter writer, long key, boolean open, boolean refreshed) {
    this.target = target;
    this.writer = writer;
    this.open = open;
    this.refreshed = refreshed;
  }

  public SessionKey getTarget() {
    return target;
  }

  public EntryWriter getWriter() {
    return writer;
  }

  public boolean isOpen() {
    return open;
  }

  public boolean isRefreshed() {
    return refreshed;
  }
}
