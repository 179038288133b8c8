package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: whether the licence's flag entry that the matcher picks is set. */
public final class FlagQuery {
    private final ObjectMatcher key;

    public FlagQuery(ObjectMatcher key) {
        this.key = key;
    }

    public ObjectMatcher key() {
        return key;
    }
}
