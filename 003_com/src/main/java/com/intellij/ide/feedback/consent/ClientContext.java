package com.intellij.ide.feedback.consent;

import com.intellij.ide.auth.UserInfo;
import com.jetbrains.beans.ConfigEntry;

import java.util.concurrent.CompletableFuture;

/** The client side of a data-sharing session: where its settings are read, sent and announced. */
public interface ClientContext {
  CompletableFuture invokeRemote(long key, short keyLow);

  void bindSession(long key, ConfigEntry attributes);

  void openChannel(long key, boolean enabled, String band);

  ResponseField findSettings(long key, short keyLow);

  UserInfo currentStatus(long key);

  void addListener(long key, short keyLow, ChannelListener listener);

  void removeListener(long key, ChannelListener listener);

  void addSink(EventSink sink, long key);

  void removeSink(long key, short keyLow, EventSink sink);

  void dispatchToSinks(long key);
}
