package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The dialog asking for one of the platform's data-sharing consents.
 */
final class ConsentDialog extends DialogWrapper {
  private final String consentName;
  private final Consent consent;
  private final JPanel content = new JPanel();

  ConsentDialog(int keyHigh, String consentName, Consent consent, long keyLow) {
    super(false);
    this.consentName = consentName;
    this.consent = consent;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return content;
  }
}
