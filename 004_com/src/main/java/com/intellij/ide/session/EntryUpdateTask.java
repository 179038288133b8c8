package com.intellij.ide.session;

/** Refreshes one cached licence entry after its interval. */
class EntryUpdateTask {
  private final SessionHandler handler;
  private final RequestBuilder entry;
  private final long interval;

  EntryUpdateTask(long key, SessionHandler handler, RequestBuilder entry, long interval) {
    this.handler = handler;
    this.entry = entry;
    this.interval = interval;
  }

  SessionHandler getHandler() {
    return handler;
  }

  RequestBuilder getEntry() {
    return entry;
  }

  long getInterval() {
    return interval;
  }
}
