package com.app.ide.plugin.schedule;

import java.time.Instant;

/** The moment a licence offer (e.g. a trial) ends. */
public final class Deadline {
    private final Instant end;

    public Deadline(Instant end) {
        this.end = end;
    }

    public Instant getEnd() {
        return end;
    }

    public boolean isPassed(Instant now) {
        return !now.isBefore(end);
    }
}
