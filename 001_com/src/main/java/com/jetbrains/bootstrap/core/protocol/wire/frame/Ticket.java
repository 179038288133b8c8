package com.jetbrains.bootstrap.core.protocol.wire.frame;

import java.math.BigInteger;

/**
 * A number in a wire message.
 */
public class Ticket extends Response {
  private final BigInteger value;
  private final int keyHigh;
  private final long keyLow;

  public Ticket(BigInteger value, int keyHigh, long keyLow) {
    this.value = value;
    this.keyHigh = keyHigh;
    this.keyLow = keyLow;
  }
}
