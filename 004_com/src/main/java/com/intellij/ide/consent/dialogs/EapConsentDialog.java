package com.intellij.ide.consent.dialogs;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JEditorPane;

/** Asks an EAP user for a consent: shows its page. */
class EapConsentDialog extends DialogWrapper {
  private final String consentPage;
  private final Consent consent;

  EapConsentDialog(long keyHigh, char keyLow, String consentPage, Consent consent) {
    super(true);
    this.consentPage = consentPage;
    this.consent = consent;
    init();
  }

  Consent getConsent() {
    return consent;
  }

  @Override
  protected JComponent createCenterPanel() {
    JEditorPane page = new JEditorPane("text/html", consentPage);
    page.setEditable(false);
    return page;
  }
}
