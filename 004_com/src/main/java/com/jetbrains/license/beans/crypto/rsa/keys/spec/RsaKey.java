package com.jetbrains.license.beans.crypto.rsa.keys.spec;

import java.math.BigInteger;

/** An RSA key given by its modulus and exponent; private or public. */
public class RsaKey {
  private final boolean privateKey;
  private final BigInteger modulus;
  private final BigInteger exponent;

  public RsaKey(boolean privateKey, BigInteger modulus, long key, BigInteger exponent) {
    this.privateKey = privateKey;
    this.modulus = modulus;
    this.exponent = exponent;
  }

  public boolean isPrivate() {
    return privateKey;
  }

  public BigInteger getModulus() {
    return modulus;
  }

  public BigInteger getExponent() {
    return exponent;
  }
}
