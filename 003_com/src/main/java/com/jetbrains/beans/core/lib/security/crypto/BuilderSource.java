package com.jetbrains.beans.core.lib.security.crypto;

/** A message digest. */
public interface BuilderSource {
  void reset(long key);

  void update(byte[] in, int offset, int length, long key);

  int getDigestSize();

  int doFinal(byte[] out, long keyHigh, short keyLow, int offset);
}
