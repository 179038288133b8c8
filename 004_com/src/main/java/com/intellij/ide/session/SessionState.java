package com.intellij.ide.session;

/** The state of a licensing session. */
public enum SessionState {
  STARTING,
  ACTIVE,
  CLOSED
}
