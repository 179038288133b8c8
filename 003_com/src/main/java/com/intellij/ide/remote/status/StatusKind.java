package com.intellij.ide.remote.status;

/** How a remote data-sharing request ended. */
public interface StatusKind {
}
