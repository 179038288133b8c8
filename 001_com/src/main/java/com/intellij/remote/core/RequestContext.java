package com.intellij.remote.core;

/**
 * The context a remote request is handled in.
 */
public interface RequestContext {
}
