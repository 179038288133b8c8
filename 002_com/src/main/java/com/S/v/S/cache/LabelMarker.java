package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the licence's label text. */
public final class LabelMarker {
    private final String key;

    public LabelMarker() {
        this(null);
    }

    public LabelMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
