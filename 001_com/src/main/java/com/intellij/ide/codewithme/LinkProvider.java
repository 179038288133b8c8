package com.intellij.ide.codewithme;

/**
 * Gives the links the licence dialogs show.
 */
public interface LinkProvider {
}
