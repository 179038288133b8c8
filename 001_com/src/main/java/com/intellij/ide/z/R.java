package com.intellij.ide.z;

/**
 * An entry of a start-up state that still needs an answer.
 */
public interface R {
}
