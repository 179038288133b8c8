package com.S.v.S.cache;

import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.ClientContext;

/** The running product as the licensing context when no licensing service is registered. */
final class LocalProvider implements ClientContext {
    private final CacheKey product;

    LocalProvider(CacheKey product) {
        this.product = product;
    }

    @Override
    public CacheKey getProduct() {
        return product;
    }
}
