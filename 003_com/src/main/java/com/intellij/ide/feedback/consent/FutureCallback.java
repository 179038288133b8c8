package com.intellij.ide.feedback.consent;

import java.util.concurrent.CompletableFuture;

/** Completes a future with the first state the settings session reports. */
final class FutureCallback implements ChannelListener {
  private final CompletableFuture<Object> future;

  @SuppressWarnings("unchecked")
  FutureCallback(long key, CompletableFuture<?> future) {
    this.future = (CompletableFuture<Object>) future;
  }

  @Override
  public void stateChanged(SessionState state, long key) {
    future.complete(state);
  }
}
