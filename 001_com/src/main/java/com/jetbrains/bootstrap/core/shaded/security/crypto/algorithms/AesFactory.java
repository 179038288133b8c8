package com.jetbrains.bootstrap.core.shaded.security.crypto.algorithms;

import com.jetbrains.bootstrap.core.shaded.security.crypto.Digest;

/**
 * The digest paired with the Aes signer certificate by the bootstrapper.
 */
public final class AesFactory implements Digest {
  public AesFactory() {
  }
}
