package com.S.v.S.cache;

/** A licence asset as the store received it: the encoded asset text and when it was obtained. */
public final class CacheEntry2 {
    private final String encodedAsset;
    private final long obtainedAt;

    public CacheEntry2(String encodedAsset, long obtainedAt) {
        this.encodedAsset = encodedAsset;
        this.obtainedAt = obtainedAt;
    }

    public String getEncodedAsset() {
        return encodedAsset;
    }

    public long getObtainedAt() {
        return obtainedAt;
    }
}
