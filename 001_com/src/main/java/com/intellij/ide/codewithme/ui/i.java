package com.intellij.ide.codewithme.ui;

/**
 * The state the start-up dialogs are shown for: the agreements and consents still to be answered.
 */
public interface i {
}
