package com.S.v.S.cache;

import java.util.function.BiFunction;

import org.jetbrains.annotations.Nullable;

/**
 * Policy determining whether a failed action should be retried.
 */
public interface RetryPolicy<R>
{
	/**
	 * Tells whether retry attempt should be performed.
	 *
	 * @param result result of the action, may be {@code null}
	 * @param failed cause of failure or {@code null}
	 * @return {@code true} iff retry attempt should be performed
	 */
    boolean shouldRetry(@Nullable R result, @Nullable Throwable failed);

	/**
	 * Overall execution timeout for action.
	 *
	 * @param async whether the action is executed asynchronously
	 * @return timeout in milliseconds
	 */
    default long getTimeout(boolean async){
        return 50000L;
    }

	/**
	 * @param predicate decides whether a retry attempt should be performed
	 * @param <R>       result type
	 * @return policy based on the predicate with default timeout and delay
	 */
	static <R> RetryPolicy<R> fromPredicate(final BiFunction<? super R, ? super Throwable, Boolean> predicate)
	{
		return fromPredicateWithTimeouts(predicate, 50000L, 50000L);
	}

    static <R> RetryPolicy<R> fromPredicateWithTimeouts(final BiFunction<? super R, ? super Throwable, Boolean> predicate, final long timeout, final long delay)
    {
        return new PredicatePolicy<>(predicate, delay, timeout);
    }

	/**
	 * @return policy which never retries execution in case of error
	 */
    static <R> RetryPolicy<R> never()
	{
		return RetryPolicy::rejectAll;
	}

	/**
	 * @param timeout  timeout for action to execute
     * @param <R>     result type
     *
	 * @return policy with fixed timeout (in ms) and no retry attempts.
	 */
	public static <R> RetryPolicy<R> withTimeout(long timeout)
	{
		return new FixedTimeoutPolicy<>(timeout);
	}

	private static boolean rejectAll(Object result, Throwable failed)
	{
		return false;
	}
}
