package com.intellij.ide.license;

/**
 * Receives the events of {@link JsonStreamDispatcher#parseJson} (objects, fields, arrays and
 * scalars). The dispatcher reaches the callbacks through the hidden member table.
 */
public interface JsonVisitor {
}
