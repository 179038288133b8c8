package com.intellij.ide.z;

/**
 * Provides the dialog shown for a start-up state.
 */
public interface A {
}
