package com.intellij.ide.coroutines;

import com.intellij.account.model.ModelNode;
import com.intellij.ide.session.ReportException;

/** Keeps the cached licences of the account and refreshes them. */
public interface SessionCacheHandler {
  void invokeCallback(ModelNode message, long key) throws ReportException;

  void refreshEntries(long actionId);

  void setStatus(int keyHigh, int keyLow);

  boolean isCacheable();

  void setEntry(long key, ModelNode record, char keyLow);

  void clear(long key);

  void scheduleRefresh(long key, boolean status);

  ModelNode getAsset();

  void setDelegate(Object delegate) throws ConnectionLostException;
}
