package com.S.v.S.cache;

import java.util.Date;

/** Query for LicenseValidator.evaluate: whether the licence field named by the key holds the date. */
public final class DateCheck {
    private final String key;
    private final Date date;

    public DateCheck(String key, Date date) {
        this.key = key;
        this.date = date;
    }

    public String key() {
        return key;
    }

    public Date date() {
        return date;
    }
}
