package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the next date of a recurring licence field. */
public final class NextDateMarker {
    private final String key;

    public NextDateMarker() {
        this(null);
    }

    public NextDateMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
