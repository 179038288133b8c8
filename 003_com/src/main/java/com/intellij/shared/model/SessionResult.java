package com.intellij.shared.model;

/** The answer to a remote data-sharing request. */
public interface SessionResult {
}
