package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JEditorPane;

/**
 * Told when the login state changes while the consent panel's input page is shown.
 */
final class SubmitHandler {
  final ConsentPanel panel;
  final JEditorPane description;
  final JBTextField field;
  final JButton submit;

  SubmitHandler(ConsentPanel panel, JEditorPane description, JBTextField field, JButton submit) {
    this.panel = panel;
    this.description = description;
    this.field = field;
    this.submit = submit;
  }
}
