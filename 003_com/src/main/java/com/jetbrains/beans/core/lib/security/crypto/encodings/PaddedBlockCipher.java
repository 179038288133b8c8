package com.jetbrains.beans.core.lib.security.crypto.encodings;

import com.jetbrains.beans.core.lib.security.crypto.engines.AsymmetricEngine;
import com.jetbrains.beans.core.lib.security.crypto.params.RsaVerifierParams;

/**
 * PKCS #1 v1.5 block type 1 (signature) padding around an RSA engine: a block recovered with the
 * public key must read 00 01 FF..FF 00 followed by the data, with at least eight FF bytes.
 */
public class PaddedBlockCipher {
  private final AsymmetricEngine engine;

  public PaddedBlockCipher(AsymmetricEngine engine, long key) {
    this.engine = engine;
  }

  public void init(boolean forEncryption, long key, RsaVerifierParams params) {
    engine.init(forEncryption, params);
  }

  public byte[] processBlock(byte[] in, long keyHigh, short keyLow, int offset, int length) {
    byte[] block = engine.processBlock(in, offset, length);
    if (block.length < 11 || block[0] != 0 || block[1] != 1) {
      throw new IllegalArgumentException("bad block type");
    }
    int i = 2;
    while (i < block.length && block[i] == (byte) 0xFF) {
      i++;
    }
    if (i == block.length || block[i] != 0 || i - 2 < 8) {
      throw new IllegalArgumentException("bad padding");
    }
    return java.util.Arrays.copyOfRange(block, i + 1, block.length);
  }
}
