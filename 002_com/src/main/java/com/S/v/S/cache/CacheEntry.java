package com.S.v.S.cache;

import com.app.license.check.model.LicenseData;
import com.app.license.check.model.LicenseEntry;
import com.intellij.ide.plugins.startup.CacheKey;

/** One licence of a check run with what was found for it: its data when valid, else no value. */
public final class CacheEntry {
    private final BaseFeedbackTask task;
    private final LicenseEntry entry;
    private final LicenseData data;

    public CacheEntry(BaseFeedbackTask task, LicenseEntry entry, LicenseData data) {
        this.task = task;
        this.entry = entry;
        this.data = data;
    }

    /** The product the licence is for. */
    public CacheKey getKey() {
        CacheKey key = CacheKey.forProduct(entry.getProductCode());
        return key != null ? key : CacheKey.DEFAULT;
    }

    /** The licence data when valid, else null. */
    public LicenseData getValue() {
        return data.isValid() ? data : null;
    }

    public LicenseEntry getEntry() {
        return entry;
    }
}
