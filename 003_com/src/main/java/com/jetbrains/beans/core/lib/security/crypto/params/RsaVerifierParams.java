package com.jetbrains.beans.core.lib.security.crypto.params;

import java.math.BigInteger;

/** An RSA public key: modulus and public exponent. */
public class RsaVerifierParams {
  private final BigInteger modulus;
  private final BigInteger exponent;

  public RsaVerifierParams(BigInteger modulus, BigInteger exponent) {
    this.modulus = modulus;
    this.exponent = exponent;
  }

  public BigInteger getModulus() {
    return modulus;
  }

  public BigInteger getExponent() {
    return exponent;
  }
}
