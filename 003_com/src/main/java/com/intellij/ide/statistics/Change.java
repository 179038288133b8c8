package com.intellij.ide.statistics;

/** A change of the licensing state that a session handler is told of. */
public interface Change {
}
