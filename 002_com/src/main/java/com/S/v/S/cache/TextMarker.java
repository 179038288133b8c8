package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: a text field of the licence. */
public final class TextMarker {
    private final String key;

    public TextMarker() {
        this(null);
    }

    public TextMarker(String key) {
        this.key = key;
    }

    /** Name of the licence field asked for (null when the query has a fixed field). */
    public String key() {
        return key;
    }
}
