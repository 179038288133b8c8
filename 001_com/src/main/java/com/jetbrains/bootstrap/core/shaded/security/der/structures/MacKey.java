package com.jetbrains.bootstrap.core.shaded.security.der.structures;

import com.jetbrains.bootstrap.core.shaded.security.der.Certificate2;
import com.jetbrains.bootstrap.core.shaded.security.der.Keyset;

/**
 * An algorithm identifier with its parameters.
 */
public final class MacKey {
  private final Certificate2 algorithm;
  private final Keyset parameters;

  public MacKey(Certificate2 algorithm, Keyset parameters, long key) {
    this.algorithm = algorithm;
    this.parameters = parameters;
  }

  public Certificate2 getAlgorithm() {
    return algorithm;
  }

  public Keyset getParameters() {
    return parameters;
  }
}
