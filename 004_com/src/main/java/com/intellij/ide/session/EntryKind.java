package com.intellij.ide.session;

/** The kind of a cached licence entry. */
public enum EntryKind {
  LICENSE,
  TRIAL,
  SUBSCRIPTION
}
