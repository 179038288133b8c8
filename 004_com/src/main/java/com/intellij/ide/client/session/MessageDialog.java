package com.intellij.ide.client.session;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** A dialog that shows one message. */
class MessageDialog extends DialogWrapper {
  private final String text;

  MessageDialog(String text, long key) {
    super(true);
    this.text = text;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(text);
  }
}
