package com.S.v.S.cache;

/** Query for LicenseValidator.evaluate: whether the licence covers the product's given version. */
public final class PropertyKey {
    private final String productCode;
    private final int version;

    public PropertyKey(String productCode, int version) {
        this.productCode = productCode;
        this.version = version;
    }

    public String key() {
        return productCode;
    }

    public int version() {
        return version;
    }
}
