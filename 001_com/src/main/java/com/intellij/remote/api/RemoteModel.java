package com.intellij.remote.api;

/**
 * A model object of the remote side, resolved by a {@link com.intellij.remote.proxy.ResourceResolver}.
 */
public interface RemoteModel {
}
