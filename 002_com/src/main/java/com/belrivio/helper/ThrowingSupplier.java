package com.belrivio.helper;

import com.intellij.ide.plugins.startup.CacheException;

/**
 * Like {@link java.util.function.Supplier} but permitting only {@link CacheException}s.
 */
interface ThrowingSupplier<R> {
    /**
     * Single producer method; only CacheException may be thrown.
     */
    R get() throws CacheException;
}
