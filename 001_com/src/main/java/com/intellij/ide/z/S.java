package com.intellij.ide.z;

/**
 * The session an entry of a start-up state belongs to.
 */
public interface S {
}
