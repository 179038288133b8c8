package com.intellij.ide.access.ui.state;

/** The state of a confirmation banner. */
public enum ConfirmationState {
  PENDING,
  CONFIRMED,
  DECLINED
}
