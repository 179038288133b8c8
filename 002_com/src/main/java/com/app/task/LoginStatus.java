package com.app.task;

import com.S.v.S.cache.ResultWrapper;
import com.belrivio.helper.Identity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * A login task of the login controller: runs its work off the UI thread, hands the result to
 * start, and tells its listeners (status listeners in deadlines, task listeners in clMapper).
 */
public abstract class LoginStatus {
    /** Listener of the task's shown status. */
    public interface StatusListener {
        void onStatus(TaskStatus status);
    }

    /** Listener of the task's result and end. */
    public interface TaskListener {
        void onResult(ResultWrapper<Identity> result, long key);

        void onFinished(boolean cancelled, long key);

        void onUpdate(long key, LoginStatus task);
    }

    protected final PluginEventBus eventBus;
    protected final List<StatusListener> deadlines = new CopyOnWriteArrayList<>();
    protected final List<TaskListener> clMapper = new CopyOnWriteArrayList<>();

    protected LoginStatus(PluginEventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void addStatusListener(StatusListener listener) {
        deadlines.add(listener);
    }

    public void addTaskListener(TaskListener listener) {
        clMapper.add(listener);
    }

    protected abstract void start(ResultWrapper<Identity> result);

    public abstract boolean isDone(long key, char keySuffix);

    public abstract void cancel(long key);

    abstract void notifyListeners(long key);

    /** Runs the work on a pooled thread and passes its result (or failure) to start. */
    protected Future<?> submit(long key, Callable<ResultWrapper<Identity>> work) {
        deadlines.forEach(listener -> listener.onStatus(TaskStatus.running()));
        return CompletableFuture.runAsync(() -> {
            ResultWrapper<Identity> result;
            try {
                result = work.call();
            }
            catch (Exception e) {
                result = ResultWrapper.failure(e);
            }
            start(result);
        });
    }
}
