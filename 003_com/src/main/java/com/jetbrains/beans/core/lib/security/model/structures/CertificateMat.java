package com.jetbrains.beans.core.lib.security.model.structures;

import com.jetbrains.beans.core.lib.security.model.EncodableValue;

/** A digest with the identifier of the algorithm that made it, as a signature carries it. */
public class CertificateMat extends EncodableValue {
  private final Slot algorithm;
  private final byte[] digest;

  public CertificateMat(Slot algorithm, byte[] digest, long key) {
    this.algorithm = algorithm;
    this.digest = digest.clone();
  }

  /** The DER encoding; DER is the only encoding there is, so the name is not read. */
  public byte[] getEncoded(long key, String encoding) {
    return toDer();
  }

  @Override
  public byte[] toDer() {
    byte[] alg = algorithm.toDer();
    byte[] octets = tagged(0x04, digest);
    byte[] body = new byte[alg.length + octets.length];
    System.arraycopy(alg, 0, body, 0, alg.length);
    System.arraycopy(octets, 0, body, alg.length, octets.length);
    return tagged(0x30, body);
  }
}
