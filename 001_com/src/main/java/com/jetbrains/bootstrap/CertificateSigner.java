package com.jetbrains.bootstrap;

/**
 * Two values handed on together: a factory with the certificate it signs with, or a server
 * response with whether a value came with the request.
 */
public final class CertificateSigner<F, S> {
  public final F first;
  public final S second;

  public CertificateSigner(F first, S second) {
    this.first = first;
    this.second = second;
  }
}
