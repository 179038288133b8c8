package com.intellij.ide.coroutines.entry;

/** What is known about a cached licence entry. */
public class EntryInfo {
}
