package com.intellij.ide.remote.proxy;

/**
 * A notification read from a licence-side message: its kind, texts and actions.
 */
public interface vA {
}
