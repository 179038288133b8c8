package com.intellij.ide.remote.proxy;

/**
 * Provides the entries an error handler or a ticket proxy works through.
 */
public abstract class AbstractCollectionProvider {
}
