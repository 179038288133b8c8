package com.S.v.S.eventlog;

/** Sink of the licensing dialogs' usage events. */
public interface StatisticsLogger {
    /** Ends the events of the current dialog. */
    void flush();

    /** The user typed into (used) a page of the dialog. */
    void logTyped(long key, DialogType dialog, InfoKeys page);

    /** The dialog asked for a trial. */
    void logPing(long key);

    /** The user opened a settings page from the dialog. */
    void logKey(long key, DialogType dialog);

    /** The outcome of a trial request. */
    void logRecord(EventInfo outcome, long key);
}
