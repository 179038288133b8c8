package com.intellij.ide.feedback.consent;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** Asks for a data-sharing consent: shows the message and the consent's text. */
final class ConsentDialog extends DialogWrapper {
  private final String message;
  private final Consent consent;

  ConsentDialog(String message, long key, Consent consent) {
    super(true);
    this.message = message;
    this.consent = consent;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel("<html>" + message + "<br>" + (consent != null ? consent.getText() : "") + "</html>");
  }
}
