package com.intellij.ide.codewithme.ui;

/**
 * Handles the links of the licence dialogs.
 */
public interface Handler {
}
