package com.intellij.ide.consent.dialogs;

/** The cards of a consent panel: the one to accept and the one shown after declining. */
public enum ConsentCard {
  ACCEPT,
  DECLINE
}
