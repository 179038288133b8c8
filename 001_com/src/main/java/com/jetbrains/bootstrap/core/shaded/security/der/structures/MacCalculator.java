package com.jetbrains.bootstrap.core.shaded.security.der.structures;

/**
 * An encoded digest: the algorithm that made it and the digest bytes; its encoding is reached
 * through the keyed member lookup.
 */
public final class MacCalculator {
  private final MacKey algorithm;
  private final byte[] digest;

  public MacCalculator(MacKey algorithm, byte[] digest, long key) {
    this.algorithm = algorithm;
    this.digest = digest.clone();
  }

  public MacKey getAlgorithm() {
    return algorithm;
  }

  public byte[] getDigest() {
    return digest.clone();
  }
}
