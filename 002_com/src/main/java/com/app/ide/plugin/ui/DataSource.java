package com.app.ide.plugin.ui;

import com.belrivio.helper.Cache;
import com.intellij.ide.plugins.startup.CacheKey;
import com.intellij.ide.plugins.startup.CacheResult;

/**
 * The licence state the licensing UI opens on, with what the UI reports back: whether licensing
 * was handled and whether the product may run (setResult).
 */
public interface DataSource extends Cache {
    CacheKey getFallbackKey();

    /** The licence result known for the product, for showing. */
    CacheResult lookup(CacheKey key);

    /** The licence result of the product, looked up afresh. */
    CacheResult findResult(CacheKey key);

    void setResult(boolean enabled);

    boolean isHandled();
}
