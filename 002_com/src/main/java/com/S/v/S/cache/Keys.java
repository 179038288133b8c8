package com.S.v.S.cache;

/**
 * Holder of the licence tokens' verification secret, which belongs to the hidden data. Its table
 * is empty in this build, so asking for it fails.
 */
final class Keys {
    private Keys() {
    }

    static String getSecret() {
        throw new IllegalStateException("no verification secret in this build");
    }
}
