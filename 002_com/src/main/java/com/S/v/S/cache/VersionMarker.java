package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the licence data as it was read, before any conversion. */
public final class VersionMarker {
}
