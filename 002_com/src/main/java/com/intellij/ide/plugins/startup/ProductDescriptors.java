package com.intellij.ide.plugins.startup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Titles of the licensed products (plain, or with the word "plugin" for plug-in products). */
public final class ProductDescriptors {
    private final Map<CacheKey, String> titles = new ConcurrentHashMap<>();

    public void register(CacheKey key, String title) {
        titles.put(key, title);
    }

    /** The product's title, its product name when none was registered; "… plugin" when asked for. */
    public String getTitle(CacheKey key, boolean asPlugin) {
        String title = titles.getOrDefault(key, key.getProductName());
        return asPlugin ? title + " plugin" : title;
    }
}
