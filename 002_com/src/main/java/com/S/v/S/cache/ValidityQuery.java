package com.S.v.S.cache;

import java.util.Date;

/**
 * Query for LicenseValidator.evaluate: whether the licence of the named product is invalid for the
 * period from issued to expiry (strict also checks the licence's own dates).
 */
public final class ValidityQuery {
    private final String name;
    private final Date issued;
    private final Date expiry;
    private final boolean strict;

    public ValidityQuery(String name, Date issued, Date expiry, boolean strict) {
        this.name = name;
        this.issued = issued;
        this.expiry = expiry;
        this.strict = strict;
    }

    public String key() {
        return name;
    }

    public Date issued() {
        return issued;
    }

    public Date expiry() {
        return expiry;
    }

    public boolean isStrict() {
        return strict;
    }
}
