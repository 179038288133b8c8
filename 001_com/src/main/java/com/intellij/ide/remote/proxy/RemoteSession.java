package com.intellij.ide.remote.proxy;

/**
 * The remote session a licence dialog talks to.
 */
public interface RemoteSession {
}
