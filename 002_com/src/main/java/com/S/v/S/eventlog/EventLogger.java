package com.S.v.S.eventlog;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.diagnostic.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records what the user does in the licensing dialogs as a list of event names (and writes them
 * to the debug log); a dialog's events run from start to flush/finish/dispose.
 */
public final class EventLogger implements StatisticsLogger {
    private static final Logger LOG = Logger.getInstance(EventLogger.class);
    private static final EventLogger INSTANCE = new EventLogger();

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    private void record(String event) {
        events.add(event);
        LOG.debug("licensing usage: " + event);
    }

    public List<String> getEvents() {
        return List.copyOf(events);
    }

    public void start(DialogType dialog, Object page, long key, Object data, char keyLow, FusInputEvent input) {
        record("start " + dialog + " " + page);
    }

    public void logProviderSelected(DialogType dialog, InfoKeys page, long key, String providerId, char keyLow, FusInputEvent input) {
        record("provider " + dialog + " " + page + " " + providerId);
    }

    public void logUserIdSubmitted() {
        record("user id submitted");
    }

    public void logLoginCancelled() {
        record("login cancelled");
    }

    public void finish() {
        record("finish");
    }

    public void dispose() {
        record("dispose");
    }

    @Override
    public void logTyped(long key, DialogType dialog, InfoKeys page) {
        record("typed " + dialog + " " + page);
    }

    @Override
    public void logPing(long key) {
        record("trial requested");
    }

    @Override
    public void logKey(long key, DialogType dialog) {
        record("settings " + dialog);
    }

    @Override
    public void logRecord(EventInfo outcome, long key) {
        record("trial outcome " + outcome);
    }

    @Override
    public void flush() {
        record("flush");
    }
}
