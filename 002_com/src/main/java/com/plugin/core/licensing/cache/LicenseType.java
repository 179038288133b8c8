package com.plugin.core.licensing.cache;

/** Kind of licence asked of the account service. */
public enum LicenseType {
    TRIAL,
    COMMERCIAL,
    PERSONAL
}
