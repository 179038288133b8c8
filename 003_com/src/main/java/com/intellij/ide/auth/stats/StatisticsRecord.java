package com.intellij.ide.auth.stats;

/** The usage record a licence dialog reports about itself. */
public interface StatisticsRecord {
}
