package com.S.v.S.cache;

/**
 * Outcome of a login task: a value (with the user context it came with), a failure, or a
 * cancellation.
 */
public final class ResultWrapper<T> {
    private final T value;
    private final String context;
    private final Throwable error;
    private final boolean cancelled;

    private ResultWrapper(T value, String context, Throwable error, boolean cancelled) {
        this.value = value;
        this.context = context;
        this.error = error;
        this.cancelled = cancelled;
    }

    public static <T> ResultWrapper<T> success(T value, String context) {
        return new ResultWrapper<>(value, context, null, false);
    }

    public static <T> ResultWrapper<T> failure(Throwable error) {
        return new ResultWrapper<>(null, null, error, false);
    }

    public static <T> ResultWrapper<T> cancelled() {
        return new ResultWrapper<>(null, null, null, true);
    }

    public T get() {
        return value;
    }

    public String getContext() {
        return context;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null && !cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Successful and tied to a user context. */
    public boolean isValid() {
        return isSuccess() && context != null;
    }
}
