package com.S.v.S.v.survey;

import com.belrivio.helper.LicenseType;

import java.util.List;

/**
 * Data binding that exposes the list of usage tiers and the current usage tier.
 */
public interface SessionBinding extends LoginBase {
    /**
     * Shared static properties act as keys, identical across every implementation.
     */
    Property<List<LicenseType>> usageTiers = new Property<>();

    Property<LicenseType> currentUsageTier = new Property<>();

    Property<LoginBase> listeners = new Property<>();

    /**
     * Key is passed through by the caller, not computed here.
     */
    void refreshSession(long cachedKey);
}
