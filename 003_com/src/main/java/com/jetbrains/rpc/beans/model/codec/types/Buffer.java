package com.jetbrains.rpc.beans.model.codec.types;

/** An integer held as its big-endian bytes. */
public class Buffer extends Handle {
  private final byte[] bytes;

  public Buffer(byte[] bytes, long key) {
    this.bytes = bytes.clone();
  }
}
