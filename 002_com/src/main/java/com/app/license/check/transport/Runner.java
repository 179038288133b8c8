package com.app.license.check.transport;

/** Runs a licence check's requests over a transport. */
public interface Runner {
    /** True when the check's request was answered. */
    boolean run();
}
