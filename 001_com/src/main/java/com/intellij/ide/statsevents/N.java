package com.intellij.ide.statsevents;

/**
 * Where a start-up dialog leads to, as reported in usage statistics.
 */
public interface N {
}
