package com.S.v.S.eventlog;

/** Settings the licensing views pass along: whether usage statistics may be sent. */
public final class AppSettings {
    private final boolean statisticsAllowed;

    public AppSettings(boolean statisticsAllowed) {
        this.statisticsAllowed = statisticsAllowed;
    }

    public boolean isStatisticsAllowed() {
        return statisticsAllowed;
    }
}
