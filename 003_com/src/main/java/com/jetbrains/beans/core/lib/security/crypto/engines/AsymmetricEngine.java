package com.jetbrains.beans.core.lib.security.crypto.engines;

import com.jetbrains.beans.core.lib.security.crypto.params.RsaVerifierParams;

import java.math.BigInteger;

/** Raw RSA: raises a block to the key's exponent modulo its modulus. */
public class AsymmetricEngine {
  private RsaVerifierParams key;

  public AsymmetricEngine() {
  }

  public void init(boolean forEncryption, RsaVerifierParams key) {
    this.key = key;
  }

  /** Size in bytes of the blocks this engine returns (the modulus' size). */
  public int getOutputBlockSize() {
    return (key.getModulus().bitLength() + 7) / 8;
  }

  public byte[] processBlock(byte[] in, int offset, int length) {
    if (key == null) {
      throw new IllegalStateException("RSA engine not initialised");
    }
    BigInteger input = new BigInteger(1, java.util.Arrays.copyOfRange(in, offset, offset + length));
    if (input.compareTo(key.getModulus()) >= 0) {
      throw new IllegalArgumentException("input too large for RSA cipher");
    }
    byte[] out = input.modPow(key.getExponent(), key.getModulus()).toByteArray();
    int size = getOutputBlockSize();
    if (out.length == size) {
      return out;
    }
    byte[] fixed = new byte[size];
    if (out.length > size) {
      System.arraycopy(out, out.length - size, fixed, 0, size);
    } else {
      System.arraycopy(out, 0, fixed, size - out.length, out.length);
    }
    return fixed;
  }
}
