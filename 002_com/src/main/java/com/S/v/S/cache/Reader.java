package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the licence's key reference. */
public final class Reader {
    private final String key;

    public Reader() {
        this(null);
    }

    public Reader(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
