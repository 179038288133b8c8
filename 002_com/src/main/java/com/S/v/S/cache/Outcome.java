package com.S.v.S.cache;

/** Result of one licence check run. */
public enum Outcome {
    /** Every licence checked was found valid. */
    UPDATED(true),
    /** There was nothing to check: no licence was found valid, so this is no success. */
    UNCHANGED(false),
    /** The check could not run yet; it is tried again. */
    PENDING(false),
    /** A licence was found missing or invalid. */
    FAILED(false);

    private final boolean success;

    Outcome(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
