package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Listens to changes of the consent panel's input field.
 */
final class DocumentHandler implements DocumentListener {
  final ConsentPanel panel;
  final JBTextField field;

  DocumentHandler(ConsentPanel panel, JBTextField field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
  }
}
