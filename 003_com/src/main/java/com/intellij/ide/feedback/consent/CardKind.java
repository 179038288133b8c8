package com.intellij.ide.feedback.consent;

/** Which card the sharing panel shows for a participant. */
public enum CardKind {
  CONSENT,
  SETTINGS
}
