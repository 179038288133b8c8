package com.intellij.ide.codewithme.ui;

/**
 * Gives the links the error dialogs show.
 */
public interface LinkProvider extends com.intellij.ide.codewithme.LinkProvider {
}
