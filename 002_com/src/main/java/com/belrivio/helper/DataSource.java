package com.belrivio.helper;

import com.app.common.model.Value;
import com.intellij.ide.plugins.startup.CacheKey;

/** Where the licence list gets its products: names, descriptions, and which entries apply. */
public interface DataSource {
    String getName(CacheKey key);

    String getDescription(CacheKey key, long seed);

    /** Whether the entry belongs to this source's products. */
    boolean accepts(Value value);
}
