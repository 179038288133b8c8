package com.intellij.ide.remote.proxy;

/**
 * The answer of the consent side to a consent request, with what it was asked about.
 */
public interface ErrorInfo {
}
