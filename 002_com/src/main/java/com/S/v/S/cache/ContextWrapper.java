package com.S.v.S.cache;

import com.intellij.ide.plugins.startup.CacheKey;

/** What a licence check runs for: the product code and the product's key. */
public final class ContextWrapper {
    private final String productCode;
    private final CacheKey product;

    public ContextWrapper(String productCode, CacheKey product) {
        this.productCode = productCode;
        this.product = product;
    }

    public String getProductCode() {
        return productCode;
    }

    public CacheKey getProduct() {
        return product;
    }
}
