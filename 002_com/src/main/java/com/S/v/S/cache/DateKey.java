package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the expiry date of the product whose code is the key. */
public final class DateKey {
    private final String key;

    public DateKey() {
        this(null);
    }

    public DateKey(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
