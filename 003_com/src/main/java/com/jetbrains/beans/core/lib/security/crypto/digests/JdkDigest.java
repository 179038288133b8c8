package com.jetbrains.beans.core.lib.security.crypto.digests;

import com.jetbrains.beans.core.lib.security.crypto.BuilderSource;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A digest computed by the runtime's implementation of the named algorithm. */
abstract class JdkDigest implements BuilderSource {
  private final MessageDigest digest;

  JdkDigest(String algorithm) {
    try {
      digest = MessageDigest.getInstance(algorithm);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void reset(long key) {
    digest.reset();
  }

  @Override
  public void update(byte[] in, int offset, int length, long key) {
    digest.update(in, offset, length);
  }

  @Override
  public int getDigestSize() {
    return digest.getDigestLength();
  }

  @Override
  public int doFinal(byte[] out, long keyHigh, short keyLow, int offset) {
    byte[] result = digest.digest();
    System.arraycopy(result, 0, out, offset, result.length);
    return result.length;
  }
}
