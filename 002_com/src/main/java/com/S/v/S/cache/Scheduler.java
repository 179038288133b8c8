package com.S.v.S.cache;

import com.app.shared.state.State;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs licence checks again after a delay, and records the last state of each product's check. */
public final class Scheduler {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "licence check timer");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<String, State> states = new ConcurrentHashMap<>();

    public void schedule(long delayMillis, Runnable task) {
        TIMER.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public void markState(String description, State state, Date when) {
        states.put(description, state);
    }

    public State stateOf(String description) {
        return states.get(description);
    }
}
