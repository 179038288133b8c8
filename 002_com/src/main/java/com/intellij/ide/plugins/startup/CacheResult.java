package com.intellij.ide.plugins.startup;

import com.app.common.model.Value;

/** Licence outcome for one product: the product and the account value it is licensed to (null if none). */
public final class CacheResult {
    private final CacheKey key;
    private final Value value;

    public CacheResult(CacheKey key) {
        this(key, null);
    }

    public CacheResult(CacheKey key, Value value) {
        this.key = key;
        this.value = value;
    }

    public CacheKey getKey() {
        return key;
    }

    public Value getValue() {
        return value;
    }
}
