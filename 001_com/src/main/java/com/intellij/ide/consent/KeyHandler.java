package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import java.awt.event.KeyAdapter;

/**
 * Listens to the keys typed into the consent panel's input field.
 */
final class KeyHandler extends KeyAdapter {
  final ConsentPanel panel;
  final JBTextField field;

  KeyHandler(ConsentPanel panel, JBTextField field) {
    this.panel = panel;
    this.field = field;
  }
}
