package com.intellij.ide.remote;

/**
 * The licensing context a stored state belongs to.
 */
public interface SessionContext {
}
