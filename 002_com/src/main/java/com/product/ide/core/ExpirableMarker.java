package com.product.ide.core;

import com.intellij.ide.plugins.startup.CacheKey;

import java.util.Locale;

/**
 * Builds the addresses of the licence store pages: the page of a product under the store's base
 * address, asked for from another product when forOtherProduct is set.
 */
public class ExpirableMarker {
    private final String baseUrl;

    public ExpirableMarker(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    public String buildUrl(CacheKey product, boolean forOtherProduct) {
        String url = baseUrl + "/" + product.getCode().toLowerCase(Locale.ROOT);
        return forOtherProduct ? url + "?from=other" : url;
    }
}
