package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The dialog asking for a consent over a channel, shown in the given host.
 */
final class ConsentAgreementDialogWrapper extends DialogWrapper {
  private final ConsentChannel channel;
  private final DialogHost host;
  private final String consentName;
  private final JPanel content = new JPanel();

  ConsentAgreementDialogWrapper(long key, ConsentChannel channel, DialogHost host, String consentName) {
    super(false);
    this.channel = channel;
    this.host = host;
    this.consentName = consentName;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return content;
  }
}
