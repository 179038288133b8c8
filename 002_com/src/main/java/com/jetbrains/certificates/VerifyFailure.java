/*
 * Checked exception that keeps the CertificateChainVerifier that raised it; fillInStackTrace
 * returns itself, so no stack trace is recorded.
 */
package com.jetbrains.certificates;

class VerifyFailure extends Exception {
  final CertificateChainVerifier owner;

  VerifyFailure(CertificateChainVerifier owner, String str) {
    super(str);

    this.owner = owner;
  }


  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
