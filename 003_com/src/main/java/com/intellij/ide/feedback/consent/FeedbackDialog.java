package com.intellij.ide.feedback.consent;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** Asks for feedback consent through a settings client: shows the message for the consent entry. */
final class FeedbackDialog extends DialogWrapper {
  private final ClientContext context;
  private final ConsentEntry entry;
  private final String message;

  FeedbackDialog(ClientContext context, ConsentEntry entry, String message, long key) {
    super(true);
    this.context = context;
    this.entry = entry;
    this.message = message;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(message);
  }
}
