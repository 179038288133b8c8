package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the issue date of the licence of the named product. */
public final class IssueDateQuery {
    private final String key;

    public IssueDateQuery() {
        this(null);
    }

    public IssueDateQuery(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
