package com.app.client.core.config;

import com.belrivio.helper.FunctionHolder;

/**
 * Licence-store addresses for one product: the store's base address is the setting
 * "licensing.store.url" (empty when not set), the product name names the product's pages.
 */
public final class ContextOptions extends FunctionHolder {
    private final String productName;

    public ContextOptions(long key, String productName) {
        super(System.getProperty("licensing.store.url", ""));
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }
}
