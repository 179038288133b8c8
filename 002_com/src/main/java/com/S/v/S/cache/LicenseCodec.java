package com.S.v.S.cache;

import java.util.Locale;

/** Small text helpers for licence and product codes. */
final class LicenseCodec {
    private LicenseCodec() {
    }

    /** Trimmed upper-case code; "" for null. */
    static String normalize(String code) {
        return code == null ? "" : code.strip().toUpperCase(Locale.ROOT);
    }

    /** First character of the code, or '\0' when it is empty. */
    static char firstChar(String code) {
        return code.isEmpty() ? '\0' : code.charAt(0);
    }
}
