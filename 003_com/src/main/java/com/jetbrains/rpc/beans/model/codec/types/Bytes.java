package com.jetbrains.rpc.beans.model.codec.types;

/** An octet string. */
public class Bytes extends Handle {
  private final byte[] bytes;

  public Bytes(long key, byte[] bytes) {
    this.bytes = bytes.clone();
  }
}
