package com.intellij.ide.auth;

import com.intellij.ide.remote.session.Description;

import javax.swing.JEditorPane;

/** Shows a licence option's hint text. */
public final class HintPane extends JEditorPane {
  private final Description description;

  public HintPane(Description description, long keyHigh, short keyLow) {
    this.description = description;
  }
}
