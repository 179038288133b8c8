package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: the subject (licensee) of the licence. */
public final class SubjectMarker {
}
