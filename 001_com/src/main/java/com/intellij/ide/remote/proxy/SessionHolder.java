package com.intellij.ide.remote.proxy;

/**
 * Holds the pending answer of the consent side until it arrives.
 */
public interface SessionHolder {
}
