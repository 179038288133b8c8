package com.jetbrains.bootstrap.core.shaded.security.crypto.encodings;

import com.jetbrains.bootstrap.core.shaded.security.crypto.engines.EntropySource;

/**
 * Recovers the signed digest from a signature; its operations are reached through the keyed
 * member lookup.
 */
public final class KeyWrapper {
  private final EntropySource entropy;

  public KeyWrapper(EntropySource entropy, long key) {
    this.entropy = entropy;
  }
}
