package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the expiry date of a licence field. */
public final class ExpiryMarker {
    private final String key;

    public ExpiryMarker() {
        this(null);
    }

    public ExpiryMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
