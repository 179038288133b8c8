package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the prefix of a count field. */
public final class PrefixMarker {
    private final String key;

    public PrefixMarker() {
        this(null);
    }

    public PrefixMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
