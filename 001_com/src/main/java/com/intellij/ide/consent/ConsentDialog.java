package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The dialog asking for one of the platform's data-sharing consents: it shows the consent's name and
 * text; OK records the consent as accepted, cancelling (or closing the window) as declined.
 */
class ConsentDialog extends DialogWrapper {
  private final String consentName;
  private final Consent consent;

  ConsentDialog(int keyHigh, String consentName, Consent consent, long keyLow) {
    super(false);
    this.consentName = consentName;
    this.consent = consent;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    JTextArea text = new JTextArea(consent.getText());
    text.setEditable(false);
    text.setLineWrap(true);
    text.setWrapStyleWord(true);
    JPanel content = new JPanel(new BorderLayout());
    content.add(new JLabel(consent.getName()), BorderLayout.NORTH);
    content.add(text, BorderLayout.CENTER);
    return content;
  }

  @Override
  protected void doOKAction() {
    ConsentOptions.getInstance().setConsent(consent.derive(true));
    super.doOKAction();
  }

  @Override
  public void doCancelAction() {
    ConsentOptions.getInstance().setConsent(consent.derive(false));
    super.doCancelAction();
  }
}
