package com.jetbrains.beans;

import com.jetbrains.beans.core.lib.security.crypto.BuilderSource;
import com.jetbrains.beans.core.lib.security.model.Nav;

/** A signature check's setup: the digest to hash with and the identifier of its algorithm. */
public class CertificateSource<D extends BuilderSource> {
  private final D digest;
  private final Nav algorithm;

  public CertificateSource(D digest, Nav algorithm) {
    this.digest = digest;
    this.algorithm = algorithm;
  }
}
