package com.intellij.ide.remote.proxy;

import com.intellij.remote.api.ValueProvider;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the licence state (a ticket, a key or a server descriptor) between runs.
 */
public interface Store {
  boolean exists2(long key);

  boolean delete(int keyHigh, long keyLow);

  void save(long key, ValueProvider provider) throws Callback;

  @Nullable
  ValueProvider readEntry(long key);

  @Nullable
  BuildInfo readDescriptor(long key);
}
