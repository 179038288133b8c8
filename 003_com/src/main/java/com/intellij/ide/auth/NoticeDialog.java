package com.intellij.ide.auth;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** A dialog with one message. */
final class NoticeDialog extends DialogWrapper {
  private final String message;

  NoticeDialog(long key, String message) {
    super(true);
    this.message = message;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(message);
  }
}
