package com.intellij.ide.consent;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/**
 * Completes the future of a consent request with the answer it gets.
 */
final class TicketResult implements Consumer<Object> {
  private final CompletableFuture future;

  TicketResult(long key, CompletableFuture future) {
    this.future = future;
  }

  @Override
  public void accept(Object answer) {
    future.complete(answer);
  }
}
