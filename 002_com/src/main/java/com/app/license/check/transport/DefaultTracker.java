package com.app.license.check.transport;

import com.app.license.check.Tracker;
import com.app.license.check.model.TrackerSettings;

import java.util.ArrayList;
import java.util.List;

/** Keeps the newest events of the checks, up to the settings' capacity. */
public final class DefaultTracker implements Tracker {
    private final TrackerSettings settings;
    private final List<String> events = new ArrayList<>();

    public DefaultTracker(TrackerSettings settings) {
        this.settings = settings;
    }

    @Override
    public synchronized void record(String event) {
        events.add(event);
        if (events.size() > settings.getCapacity()) {
            events.remove(0);
        }
    }

    @Override
    public synchronized List<String> getEvents() {
        return List.copyOf(events);
    }
}
