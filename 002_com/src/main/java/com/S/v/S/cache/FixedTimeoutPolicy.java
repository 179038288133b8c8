package com.S.v.S.cache;

/**
 * Policy that never retries and gives the action a fixed timeout.
 */
final class FixedTimeoutPolicy<R> implements RetryPolicy<R> {
    private final long timeout;

    FixedTimeoutPolicy(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public boolean shouldRetry(R result, Throwable failed) {
        return false;
    }

    @Override
    public long getTimeout(boolean async) {
        return timeout;
    }
}
