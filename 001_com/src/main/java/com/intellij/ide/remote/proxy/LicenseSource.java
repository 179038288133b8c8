package com.intellij.ide.remote.proxy;

import com.intellij.remote.api.ValueProvider;

/**
 * A licence whose stored form comes from the licence itself.
 */
public interface LicenseSource extends ValueProvider {
}
