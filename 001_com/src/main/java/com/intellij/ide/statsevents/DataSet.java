package com.intellij.ide.statsevents;

/**
 * The kind of a failure, as reported in usage statistics.
 */
public interface DataSet {
}
