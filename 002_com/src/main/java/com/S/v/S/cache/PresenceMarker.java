package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: whether the licence data is there. */
public final class PresenceMarker {
    private final String key;

    public PresenceMarker() {
        this(null);
    }

    public PresenceMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
