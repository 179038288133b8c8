package com.intellij.ide.statistics;

/** Gives the usage data of a licence event. */
public interface Provider {
}
