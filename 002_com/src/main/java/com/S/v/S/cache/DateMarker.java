package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: a date field of the licence. */
public final class DateMarker {
    private final String key;

    public DateMarker() {
        this(null);
    }

    public DateMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
