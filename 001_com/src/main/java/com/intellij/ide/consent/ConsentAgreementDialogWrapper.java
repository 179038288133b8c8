package com.intellij.ide.consent;

/**
 * The dialog asking for a consent over a channel, shown in the given host: it asks for the
 * platform's data-sharing consent that the launcher finds, as {@link ConsentDialog} does.
 */
final class ConsentAgreementDialogWrapper extends ConsentDialog {
  private final ConsentChannel channel;
  private final DialogHost host;

  ConsentAgreementDialogWrapper(long key, ConsentChannel channel, DialogHost host, String consentName) {
    super((int) (key >>> 32), consentName, ConsentDialogLauncher.findConsent((int) (key >>> 32), key << 32 >>> 32), key << 32 >>> 32);
    this.channel = channel;
    this.host = host;
  }
}
