package com.app.client.core.config;

import com.belrivio.helper.FunctionHolder;

/**
 * Licence-store addresses for one product: the store's base address (none is known here), the
 * product name names the product's pages.
 */
public final class ContextOptions extends FunctionHolder {
    private final String productName;

    public ContextOptions(long key, String productName) {
        super("");
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }
}
