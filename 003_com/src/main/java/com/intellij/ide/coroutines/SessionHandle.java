package com.intellij.ide.coroutines;

/** A licensing session opened for a place; licence values are read through it. */
public interface SessionHandle {
}
