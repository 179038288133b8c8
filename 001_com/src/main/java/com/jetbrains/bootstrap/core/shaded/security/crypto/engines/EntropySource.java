package com.jetbrains.bootstrap.core.shaded.security.crypto.engines;

import java.security.SecureRandom;

/**
 * The source of randomness of a key wrapper.
 */
public final class EntropySource {
  private final SecureRandom random = new SecureRandom();

  public EntropySource() {
  }

  public void nextBytes(byte[] bytes) {
    random.nextBytes(bytes);
  }
}
