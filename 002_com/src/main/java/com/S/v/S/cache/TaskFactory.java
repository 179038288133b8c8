package com.S.v.S.cache;

import java.util.concurrent.Callable;

/**
 * Source of login tasks: create gives the work for one user name (or fails at once with a
 * RetryException); getTitle and isRunning describe the task for the progress display.
 */
public interface TaskFactory<T> {
    String getTitle();

    boolean isRunning();

    Callable<ResultWrapper<T>> create(String username) throws RetryException;
}
