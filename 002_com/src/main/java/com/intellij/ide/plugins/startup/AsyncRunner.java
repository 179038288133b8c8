package com.intellij.ide.plugins.startup;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.future.FutureKt;

/**
 * Background work of the licensing code: delayed runs on one daemon timer thread, and blocks run
 * as children of a coroutine scope. The numeric key arguments are the callers' lookup keys and do
 * not change the result.
 */
public final class AsyncRunner {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "licensing timer");
        thread.setDaemon(true);
        return thread;
    });

    private AsyncRunner() {
    }

    /** Runs the action once after the delay in milliseconds. */
    public static void schedule(long delayMillis, Runnable action, long key) {
        TIMER.schedule(action, delayMillis, TimeUnit.MILLISECONDS);
    }

    /** Runs the block on a pooled thread; the result is cancelled with the scope's job. */
    public static <T> Deferred<T> async(long keyHigh, char keyLow, CoroutineScope scope, Supplier<T> block) {
        Job parent = scope.getCoroutineContext().get(Job.Key);
        CompletableDeferred<T> result = CompletableDeferredKt.CompletableDeferred(parent);
        CompletableFuture.runAsync(() -> {
            try {
                result.complete(block.get());
            }
            catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result;
    }

    /** A deferred value made from another's result by the mapping, run once that one is done. */
    public static <T, R> Deferred<R> launch(long key, CoroutineScope scope, Deferred<T> source, java.util.function.Function<? super T, ? extends R> mapping) {
        Job parent = scope.getCoroutineContext().get(Job.Key);
        CompletableDeferred<R> result = CompletableDeferredKt.CompletableDeferred(parent);
        FutureKt.asCompletableFuture(source).whenComplete((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
                return;
            }
            try {
                result.complete(mapping.apply(value));
            }
            catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result;
    }

    /** Waits for the deferred value (from a thread that may block). */
    public static <T> T await(long keyHigh, char keyLow, Deferred<T> deferred) {
        return FutureKt.asCompletableFuture(deferred).join();
    }
}
