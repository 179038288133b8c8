package com.S.v.S.cache;

import com.app.common.model.Value;
import com.plugin.core.licensing.CacheItem;

import java.util.function.Function;

/**
 * A licence of the product's store: the request it was obtained with and its data; renew asks the
 * licence service again with a request and keeps the new data.
 */
public class License implements CacheItem {
    private final Function<CacheRequest, Value> service;
    private volatile CacheRequest request;
    private volatile Value data;

    public License(CacheRequest request, Value data, Function<CacheRequest, Value> service) {
        this.request = request;
        this.data = data;
        this.service = service;
    }

    public CacheRequest getRequest() {
        return request;
    }

    public Value getData() {
        return data;
    }

    public void renew(CacheRequest request) {
        this.data = service.apply(request);
        this.request = request;
    }
}
