package com.S.v.S.cache;

/** The signed part of a licence token handed to the signature check: the token and its decoded bytes. */
final class DecryptStep {
    final LicenseToken token;
    final byte[] data;

    DecryptStep(LicenseToken token, byte[] data) {
        this.token = token;
        this.data = data;
    }
}
