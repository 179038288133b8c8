package com.intellij.ide.session.view;

/** What a licensing panel shows: nothing yet, loading, the content, or an error. */
public enum PanelState {
  EMPTY,
  LOADING,
  CONTENT,
  ERROR
}
