package com.intellij.ide.codewithme.ui;

/**
 * The state the licence dialog is shown for: the session it connects to.
 */
public interface DialogState {
}
