package com.intellij.ide.remote.proxy;

/**
 * The pending list of the accounts a login can be made with.
 */
public interface AccessToken {
}
