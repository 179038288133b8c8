package com.jetbrains.certificate;

/** The certificate chain could not be verified. */
public class CertChainException extends Exception {
  private final transient CertChainVerifier verifier;

  public CertChainException(CertChainVerifier verifier, String message) {
    super(message);
    this.verifier = verifier;
  }

  public CertChainVerifier getVerifier() {
    return verifier;
  }
}
