package com.intellij.ide.remote.proxy;

/**
 * The answer to a consent request; it is read through the keyed member lookup.
 */
public interface ConsentResult {
}
