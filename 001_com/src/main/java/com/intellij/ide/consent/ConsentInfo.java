package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;

import javax.swing.JCheckBox;

/**
 * The check box of the data-sharing consent shown under the consent panel.
 */
final class ConsentInfo extends JCheckBox {
  final Consent consent;

  ConsentInfo(int keyHigh, long keyLow, Consent consent) {
    this.consent = consent;
    setOpaque(false);
  }
}
