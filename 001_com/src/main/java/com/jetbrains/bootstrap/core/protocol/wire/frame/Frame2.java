package com.jetbrains.bootstrap.core.protocol.wire.frame;

/**
 * Bytes in a wire message.
 */
public class Frame2 extends Response {
  private final byte[] data;
  private final long key;

  public Frame2(byte[] data, long key) {
    this.data = data;
    this.key = key;
  }
}
