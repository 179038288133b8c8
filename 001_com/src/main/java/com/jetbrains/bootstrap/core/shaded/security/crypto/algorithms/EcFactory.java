package com.jetbrains.bootstrap.core.shaded.security.crypto.algorithms;

import com.jetbrains.bootstrap.core.shaded.security.crypto.Digest;

/**
 * The digest paired with the Ec signer certificate by the bootstrapper.
 */
public final class EcFactory implements Digest {
  public EcFactory() {
  }
}
