package com.plugin.core.licensing;

/** An entry of a product's licence store: a trial asset or a licence. */
public interface CacheItem {
}
