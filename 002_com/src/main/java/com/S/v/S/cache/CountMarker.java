package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: a count field of the licence. */
public final class CountMarker {
    private final String key;

    public CountMarker() {
        this(null);
    }

    public CountMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
