package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: a field read through the matcher's conversion. */
public final class ConvertedMarker {
    private final String key;

    public ConvertedMarker() {
        this(null);
    }

    public ConvertedMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
