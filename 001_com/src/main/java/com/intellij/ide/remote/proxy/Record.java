package com.intellij.ide.remote.proxy;

/**
 * The record a session handle gives for a new connection.
 */
public interface Record {
}
