package com.intellij.ide.remote.proxy;

/**
 * A session of the account kept by a {@link RemoteSessionService}, found by its id.
 */
public interface Item {
}
