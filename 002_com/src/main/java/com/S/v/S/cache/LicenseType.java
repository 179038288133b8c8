package com.S.v.S.cache;

/** Kind of a licence. */
public enum LicenseType {
    STANDARD,
    TRIAL,
    FREE
}
