package com.jetbrains.crypto;

import com.intellij.ide.coroutines.Marker;

import java.math.BigInteger;

/** A prime found by {@link PrimeGenerator}, and the flow markers its search tests. */
public class PrimeResult {
  private static volatile Marker[] markers;

  private final BigInteger prime;

  public PrimeResult(BigInteger prime) {
    this.prime = prime;
  }

  public BigInteger getPrime() {
    return prime;
  }

  public static Marker[] markers() {
    return markers;
  }
}
