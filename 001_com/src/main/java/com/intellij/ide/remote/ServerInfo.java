package com.intellij.ide.remote;

/**
 * The licence server a store was bound to.
 */
public interface ServerInfo {
}
