package com.intellij.ide.remote.model;

/** Gives the licence values of a session. */
public interface ValueProvider {
}
