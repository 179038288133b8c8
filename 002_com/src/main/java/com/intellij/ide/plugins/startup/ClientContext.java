package com.intellij.ide.plugins.startup;

/** The product a licensing service answers for. */
public interface ClientContext {
    CacheKey getProduct();
}
