package com.S.v.S.cache;

import java.util.Date;

/**
 * Query for LicenseValidator.evaluate: whether the licence period named by the key covers the
 * dates (its start and end); extended when the period's extension counts too.
 */
public final class DateRangeCheck {
    private final String key;
    private final Date primaryDate;
    private final Date secondaryDate;
    private final boolean extended;

    public DateRangeCheck(String key, Date primaryDate, Date secondaryDate, boolean extended) {
        this.key = key;
        this.primaryDate = primaryDate;
        this.secondaryDate = secondaryDate;
        this.extended = extended;
    }

    public String key() {
        return key;
    }

    public Date primaryDate() {
        return primaryDate;
    }

    public Date secondaryDate() {
        return secondaryDate;
    }

    public boolean isExtended() {
        return extended;
    }
}
