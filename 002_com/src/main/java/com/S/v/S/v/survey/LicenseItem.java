package com.S.v.S.v.survey;

import java.util.List;

/**
 * The licence page's model: what kind of licence the user has and the licences of the account
 * (a holder that is pending while they are being fetched).
 */
public interface LicenseItem extends Container {
    Property<LicenseKind> kindProperty = new Property<>();
    Property<ValueHolder<List<Object>>> licensesProperty = new Property<>();

    /** Fetches the account's licences into licensesProperty. */
    void requestLicenses(long key);
}
