package com.belrivio.helper;

import com.app.common.model.Value;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.CacheResult;

/**
 * Where the licence list gets its products: the running product, the products it includes, their
 * names, descriptions and licence results, and which entries apply.
 */
public interface DataSource {
    String getName(CacheKey key);

    String getDescription(CacheKey key, long seed);

    /** Whether the entry belongs to this source's products. */
    boolean accepts(Value value);

    /** The running product, or null when unknown. */
    CacheKey getProduct();

    /** Whether the product is part of the running one (e.g. a bundled paid plug-in). */
    boolean includes(CacheKey key);

    /** The licence result of the product, or null when none was obtained. */
    CacheResult getResult(CacheKey key);

    String getProductName(CacheKey key);

    /** The licence result to show for the product (may be one found earlier). */
    CacheResult lookup(CacheKey key);

    /** The product listed first (the running product or its main plug-in). */
    CacheKey getPrimaryPlugin();
}
