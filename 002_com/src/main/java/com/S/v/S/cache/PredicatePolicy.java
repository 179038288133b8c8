package com.S.v.S.cache;

import java.util.function.BiFunction;

/**
 * Retry policy that asks a predicate whether to retry; a null answer counts as no. It carries the
 * overall timeout and the delay between attempts.
 */
final class PredicatePolicy<R> implements RetryPolicy<R> {
    private final BiFunction<? super R, ? super Throwable, Boolean> predicate;
    private final long delay;
    private final long timeout;

    PredicatePolicy(BiFunction<? super R, ? super Throwable, Boolean> predicate, long delay, long timeout) {
        this.predicate = predicate;
        this.delay = delay;
        this.timeout = timeout;
    }

    @Override
    public boolean shouldRetry(R result, Throwable failed) {
        return Boolean.TRUE.equals(predicate.apply(result, failed));
    }

    @Override
    public long getTimeout(boolean async) {
        return timeout;
    }

    /** Pause before the next attempt, in milliseconds. */
    public long getDelay() {
        return delay;
    }
}
