package com.intellij.ide.remote;

/**
 * Told about the state of a licensing session.
 */
public interface SessionListener {
}
