package com.intellij.ide.remote;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A licensing session of the client: its connection, its channel and its error handling.
 */
public abstract class AuthSession {
  @NotNull
  public abstract Iterable getPendingRequests(long key);

  public abstract boolean isConnected(long key);

  public abstract void notifyStatus(@Nullable String title, @Nullable String text, long key);

  public abstract void setListener(@NotNull SessionListener listener, long key);

  public abstract ErrorHandler openStream(int keyHigh, long keyLow);

  @NotNull
  public abstract CacheResult getConnectionInfo(long key);

  public abstract String getSessionId(long key);

  public abstract BuildInfoProvider getChannel(int keyHigh, long keyLow);

  @NotNull
  public abstract Deferred createDeferred(int keyHigh, long keyLow);
}
