package com.intellij.ide.coroutines;

/** Writes a session entry's data to its channel. */
public class EntryWriter {
}
