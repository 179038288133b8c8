package com.intellij.ide.remote.proxy;

import com.intellij.remote.api.ValueProvider;

/**
 * A licence key with its certificate, as stored.
 */
public interface ProjectSession extends ValueProvider {
}
