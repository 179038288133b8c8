package com.jetbrains.client.codec.crypto.keys.rsa;

/** Name of the digest a signature algorithm hashes the signed data with. */
public final class KeyMaterial {
  private final String digestAlgorithm;

  public KeyMaterial(String digestAlgorithm) {
    this.digestAlgorithm = digestAlgorithm;
  }

  public String getDigestAlgorithm() {
    return digestAlgorithm;
  }
}
