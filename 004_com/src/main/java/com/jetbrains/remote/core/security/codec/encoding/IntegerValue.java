package com.jetbrains.remote.core.security.codec.encoding;

import java.math.BigInteger;

/** An encoded integer. */
public class IntegerValue extends Primitive {
  private final BigInteger value;

  public IntegerValue(long keyHigh, char keyLow, BigInteger value) {
    this.value = value;
  }

  public BigInteger value() {
    return value;
  }
}
