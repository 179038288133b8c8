package com.S.v.S.cache;

import java.util.Date;

/**
 * Query for LicenseValidator.evaluate: a licence period (trial, grace, ...) named by the key, with
 * the name shown in notices, the date it is judged against, and whether notices about it are
 * suppressed.
 */
public final class DurationMarker {
    private final String key;
    private final String displayName;
    private final Date referenceDate;
    private final boolean suppressed;

    public DurationMarker(String key, String displayName, Date referenceDate, boolean suppressed) {
        this.key = key;
        this.displayName = displayName;
        this.referenceDate = referenceDate;
        this.suppressed = suppressed;
    }

    public String key() {
        return key;
    }

    public String displayName() {
        return displayName;
    }

    public Date referenceDate() {
        return referenceDate;
    }

    public boolean isSuppressed() {
        return suppressed;
    }
}
