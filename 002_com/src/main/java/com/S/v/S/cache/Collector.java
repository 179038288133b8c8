package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the licence type letter. */
public final class Collector {
    private final String key;

    public Collector() {
        this(null);
    }

    public Collector(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
