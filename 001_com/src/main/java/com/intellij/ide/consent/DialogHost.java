package com.intellij.ide.consent;

/**
 * Where a consent dialog or panel is shown.
 */
public interface DialogHost {
}
