package com.intellij.z.d;

/**
 * The target a start-up session points at.
 */
public interface z {
}
