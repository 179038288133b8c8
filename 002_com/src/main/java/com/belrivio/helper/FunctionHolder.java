package com.belrivio.helper;

import java.util.Locale;

/**
 * Addresses of the licence store: the purchase and licence pages of a product (by its code) under
 * the store's base address, and the general pages for when no product is known.
 */
public class FunctionHolder {
    private final String baseUrl;

    public FunctionHolder(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    public String getPurchaseUrl(String productCode) {
        return baseUrl + "/buy/" + productCode.toLowerCase(Locale.ROOT);
    }

    public String getDefaultPurchaseUrl() {
        return baseUrl + "/buy";
    }

    public String getLicenseUrl(String productCode) {
        return baseUrl + "/licenses/" + productCode.toLowerCase(Locale.ROOT);
    }

    public String getDefaultLicenseUrl() {
        return baseUrl + "/licenses";
    }
}
