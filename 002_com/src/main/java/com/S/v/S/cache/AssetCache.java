package com.S.v.S.cache;

import com.plugin.core.licensing.CacheItem;

import java.util.function.Function;

/**
 * The store entry for trial assets of a product: load asks the licence service (given by the
 * licensing code) for an asset and keeps it; getEntry is the asset kept (null before a load).
 */
public class AssetCache implements CacheItem {
    private final Function<CacheRequest, CacheEntry2> service;
    private volatile CacheEntry2 entry;

    public AssetCache(Function<CacheRequest, CacheEntry2> service) {
        this.service = service;
    }

    public void load(CacheRequest request) {
        entry = service.apply(request);
    }

    public CacheEntry2 getEntry() {
        return entry;
    }
}
