package com.intellij.ide.remote;

/**
 * A store used when the regular one cannot be written.
 */
public interface FallbackStore {
}
