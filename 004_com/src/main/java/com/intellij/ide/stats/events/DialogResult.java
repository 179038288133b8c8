package com.intellij.ide.stats.events;

/** How the user closed a licensing dialog, as reported to the usage statistics. */
public enum DialogResult {
  OK,
  CANCEL,
  CLOSED
}
