package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: a yes/no field of the licence. */
public final class BooleanMarker {
    private final String key;

    public BooleanMarker() {
        this(null);
    }

    public BooleanMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
