package com.jetbrains.security.codec.crypto.engine.keys.rsa;

import java.math.BigInteger;

/**
 * An RSA key (modulus and exponent) used to open signature blocks: apply() raises a signature to
 * the exponent modulo the modulus and returns the block as bytes of the modulus length. The key
 * parts passed by the callers are their own lookup keys and take no part in the arithmetic.
 */
public class RsaSignedBlock {
  private final boolean privateKey;
  private final BigInteger modulus;
  private final BigInteger exponent;

  public RsaSignedBlock(boolean privateKey, BigInteger modulus, BigInteger exponent, long keyHigh, char keyLow) {
    this.privateKey = privateKey;
    this.modulus = modulus;
    this.exponent = exponent;
  }

  public boolean isPrivateKey() {
    return privateKey;
  }

  public BigInteger getModulus() {
    return modulus;
  }

  /** Length of the modulus in bytes. */
  public int blockLength() {
    return (modulus.bitLength() + 7) / 8;
  }

  /** signature^exponent mod modulus as a big-endian block of blockLength() bytes; null if the signature is out of range. */
  public byte[] apply(byte[] signature) {
    BigInteger s = new BigInteger(1, signature);
    if (s.compareTo(modulus) >= 0) {
      return null;
    }
    byte[] raw = s.modPow(exponent, modulus).toByteArray();
    byte[] block = new byte[blockLength()];
    int copy = Math.min(raw.length, block.length);
    System.arraycopy(raw, raw.length - copy, block, block.length - copy, copy);
    return block;
  }
}
