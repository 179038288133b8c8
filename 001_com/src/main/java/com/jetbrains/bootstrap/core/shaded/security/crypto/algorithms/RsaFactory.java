package com.jetbrains.bootstrap.core.shaded.security.crypto.algorithms;

import com.jetbrains.bootstrap.core.shaded.security.crypto.Digest;

/**
 * The digest paired with the Rsa signer certificate by the bootstrapper.
 */
public final class RsaFactory implements Digest {
  public RsaFactory() {
  }
}
