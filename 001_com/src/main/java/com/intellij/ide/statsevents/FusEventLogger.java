package com.intellij.ide.statsevents;

/**
 * Logs usage events of the licence dialogs.
 */
public interface FusEventLogger {
}
