package com.S.v.S.cache;

/**
 * Picks the JSON field whose value is wanted: matches0 is asked with each top-level field name.
 */
public interface ByteConverter extends ObjectMatcher {
}
