package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the licensed object. */
public final class ObjectKey {
    private final String key;

    public ObjectKey() {
        this(null);
    }

    public ObjectKey(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
