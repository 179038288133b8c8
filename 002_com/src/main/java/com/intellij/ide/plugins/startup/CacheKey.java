package com.intellij.ide.plugins.startup;

import java.util.Locale;
import java.util.Objects;

/**
 * Identifies a licensed product: its product code (e.g. "II") and display name. forProduct maps
 * a lower-case product name to its key; DEFAULT stands for the running product when it is not
 * known, BASE for the platform itself.
 */
public final class CacheKey {
    public static final CacheKey DEFAULT = new CacheKey("", "", "Product");
    public static final CacheKey BASE = new CacheKey("BASE", "base", "Platform");

    private final String code;
    private final String name;
    private final String productName;

    private CacheKey(String code, String name, String productName) {
        this.code = code;
        this.name = name;
        this.productName = productName;
    }

    /** Key of a product given by its code and display name. */
    public static CacheKey create(String code, long key, String productName) {
        return new CacheKey(code, code.toLowerCase(Locale.ROOT), productName);
    }

    /** Key of a product by its lower-case name; null for a null or blank name. */
    public static CacheKey forProduct(String lowercaseName) {
        if (lowercaseName == null || lowercaseName.isBlank()) {
            return null;
        }
        String name = lowercaseName.strip().toLowerCase(Locale.ROOT);
        return new CacheKey(name.toUpperCase(Locale.ROOT), name, Character.toUpperCase(name.charAt(0)) + name.substring(1));
    }

    /** Whether the product can be licensed on its own (the base and default keys cannot). */
    public boolean isEnabled() {
        return !code.isEmpty() && this != BASE;
    }

    /** The value the store pages take for the product: its code. */
    public String getValue() {
        return code;
    }

    /** Key the product's plug-in icon is kept under: its code. */
    public String getKey() {
        return code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    /** Licence facts recorded for a product key: who it is licensed to. */
    public static final class LicenseInfo {
        private final CacheKey product;
        private final String licensedTo;

        public LicenseInfo(CacheKey product, String licensedTo) {
            this.product = product;
            this.licensedTo = licensedTo;
        }

        public CacheKey getProduct() {
            return product;
        }

        public String getLicensedTo() {
            return licensedTo;
        }

        /** Text that ties licence facts to the running build: its baseline number. */
        public static String getText() {
            return String.valueOf(ProductBuild.parse(com.intellij.openapi.application.impl.ApplicationInfoImpl.getShadowInstance()
                                                         .getBuild().asStringWithoutProductCodeAndSnapshot()).getNumber());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && code.equals(((CacheKey) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    @Override
    public String toString() {
        return code;
    }
}
