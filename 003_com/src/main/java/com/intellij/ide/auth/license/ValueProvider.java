package com.intellij.ide.auth.license;

/** An in-product licence notification read from its XML description. */
public interface ValueProvider {
}
