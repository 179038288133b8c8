package com.S.v.S.eventlog;

/** Sink of the licensing dialogs' usage events. */
public interface StatisticsLogger {
    /** Ends the events of the current dialog. */
    void flush();
}
