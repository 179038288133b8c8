// Stand-in for the host platform's class: a promise its owner completes once with a result or an error.
package org.jetbrains.concurrency;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AsyncPromise<T> extends Promise<T> {
  private final CompletableFuture<T> future;

  public AsyncPromise() {
    this(new CompletableFuture<>());
  }

  private AsyncPromise(CompletableFuture<T> future) {
    super(future);
    this.future = future;
  }

  public boolean setResult(T result) {
    return future.complete(result);
  }

  public boolean setError(Throwable error) {
    return future.completeExceptionally(error);
  }

  public boolean setError(String message) {
    return setError(new RuntimeException(message));
  }

  public boolean isDone() {
    return future.isDone();
  }

  public T blockingGet(int timeout, TimeUnit unit) throws TimeoutException, ExecutionException {
    try {
      return future.get(timeout, unit);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new ExecutionException(e);
    }
  }
}
