package com.jetbrains.certificate;

/** A certificate of the chain failed a validity check (for example it was revoked). */
public class CertValidationException extends CertChainException {
  public CertValidationException(CertChainVerifier verifier, String message) {
    super(verifier, message);
  }
}
