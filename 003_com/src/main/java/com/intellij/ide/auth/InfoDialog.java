package com.intellij.ide.auth;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** A dialog that shows one message. */
class InfoDialog extends DialogWrapper {
  private final String message;

  InfoDialog(long key, String message) {
    super(true);
    this.message = message;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(message);
  }
}
