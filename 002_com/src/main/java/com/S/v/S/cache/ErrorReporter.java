package com.S.v.S.cache;

import com.app.shared.state.Listener;

/** Where licence-check states are reported: one listener at a time (null to stop). */
final class ErrorReporter {
    private static volatile Listener listener;

    private ErrorReporter() {
    }

    static void report(Listener value) {
        listener = value;
    }

    static Listener current() {
        return listener;
    }
}
