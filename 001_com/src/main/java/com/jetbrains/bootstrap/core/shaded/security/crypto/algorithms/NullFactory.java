package com.jetbrains.bootstrap.core.shaded.security.crypto.algorithms;

import com.jetbrains.bootstrap.core.shaded.security.crypto.Digest;

/**
 * The digest paired with the signer certificate of the "none" algorithm by the bootstrapper.
 */
public final class NullFactory implements Digest {
  public NullFactory() {
  }
}
