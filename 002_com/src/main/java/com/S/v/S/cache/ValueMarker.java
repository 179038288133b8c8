package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the raw value of the licence. */
public final class ValueMarker {
    private final String key;

    public ValueMarker() {
        this(null);
    }

    public ValueMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
