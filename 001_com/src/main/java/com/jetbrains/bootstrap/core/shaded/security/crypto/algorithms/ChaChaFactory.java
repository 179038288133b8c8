package com.jetbrains.bootstrap.core.shaded.security.crypto.algorithms;

import com.jetbrains.bootstrap.core.shaded.security.crypto.Digest;

/**
 * The digest paired with the ChaCha signer certificate by the bootstrapper.
 */
public final class ChaChaFactory implements Digest {
  public ChaChaFactory() {
  }
}
