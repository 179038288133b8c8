package com.S.v.S.cache;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Result of a login request still under way; get waits for it (a failure is thrown unwrapped). */
public final class AsyncResult<T> {
    private final CompletableFuture<T> future;

    public AsyncResult(CompletableFuture<T> future) {
        this.future = future;
    }

    public T get() {
        try {
            return future.get();
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        catch (ExecutionException e) {
            throw unwrap(e);
        }
    }

    /** Waits at most the given time; on time-out the request is given up and null returned. */
    public T get(long timeout, TimeUnit unit) {
        try {
            return future.get(timeout, unit);
        }
        catch (TimeoutException e) {
            future.cancel(true);
            return null;
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        catch (ExecutionException e) {
            throw unwrap(e);
        }
    }

    private static RuntimeException unwrap(ExecutionException e) {
        Throwable cause = e.getCause();
        return cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
    }
}
