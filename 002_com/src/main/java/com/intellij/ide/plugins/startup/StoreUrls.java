package com.intellij.ide.plugins.startup;

import com.product.ide.core.ExpirableMarker;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Addresses of the licence store for the trial dialog: a product's store page, and (through the
 * builder) the account page opened after a trial was granted. The account page gets the product
 * and build; the identity's password is not put into the address. Without a store address the
 * builder gives null.
 */
public final class StoreUrls {
    private final ExpirableMarker pages;
    private final String accountBaseUrl;

    public StoreUrls(ExpirableMarker pages, String accountBaseUrl) {
        this.pages = pages;
        this.accountBaseUrl = accountBaseUrl;
    }

    /** The product's store page; null while no store address is known. */
    public String build(CacheKey product, boolean forOtherProduct) {
        return pages == null ? null : pages.buildUrl(product, forOtherProduct);
    }

    public Builder getBuilder() {
        return new Builder();
    }

    public final class Builder {
        public String build(String productValue, String buildNumber, String password, long key) {
            if (accountBaseUrl == null || accountBaseUrl.isEmpty()) {
                return null;
            }
            StringBuilder url = new StringBuilder(accountBaseUrl).append("?build=").append(encode(buildNumber));
            if (productValue != null) {
                url.append("&product=").append(encode(productValue));
            }
            return url.toString();
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
