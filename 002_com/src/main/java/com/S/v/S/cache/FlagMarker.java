package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: whether a flag is set in the licence. */
public final class FlagMarker {
    private final String key;

    public FlagMarker() {
        this(null);
    }

    public FlagMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
