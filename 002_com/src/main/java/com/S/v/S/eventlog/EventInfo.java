package com.S.v.S.eventlog;

/** Outcome of a trial request reported in usage events. */
public enum EventInfo {
    TrialNotSupported,
    Other
}
