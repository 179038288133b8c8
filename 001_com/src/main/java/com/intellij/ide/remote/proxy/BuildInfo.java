package com.intellij.ide.remote.proxy;

import com.intellij.remote.api.ValueProvider;

/**
 * The licence server a client is bound to, as stored.
 */
public interface BuildInfo extends ValueProvider {
}
