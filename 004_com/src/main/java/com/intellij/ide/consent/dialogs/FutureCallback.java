package com.intellij.ide.consent.dialogs;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/** Completes a future with the result of a consent request, or with its failure. */
class FutureCallback implements BiConsumer<Object, Throwable> {
  private final CompletableFuture<Object> future;

  @SuppressWarnings("unchecked")
  FutureCallback(CompletableFuture<?> future, long key) {
    this.future = (CompletableFuture<Object>) future;
  }

  @Override
  public void accept(Object result, Throwable failure) {
    if (failure != null) {
      future.completeExceptionally(failure);
    }
    else {
      future.complete(result);
    }
  }
}
