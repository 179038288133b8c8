package com.jetbrains.client.certificates;

import com.jetbrains.certificates.CertificateChainVerifier;

/**
 * Hands out the chain verifier of a built-in trust root, chosen by the caller's numeric key. The
 * roots belong to the hidden data, whose table is empty in this build, so every lookup fails.
 */
public final class CertificateChainProvider {
  private CertificateChainProvider() {
  }

  public static CertificateChainVerifier loadChain(String certificateType, long key) {
    throw new IllegalStateException("no certificate chain for key " + key);
  }
}
