package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

/**
 * Told when the login state changes, for the consent panel's input field.
 */
final class FieldListener {
  final ConsentPanel panel;
  final JBTextField field;

  FieldListener(ConsentPanel panel, JBTextField field) {
    this.panel = panel;
    this.field = field;
  }
}
