package com.intellij.ide.codewithme;

/**
 * A part of the guest's session the licence dialogs look for.
 */
public interface SessionComponent {
}
