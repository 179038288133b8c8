package com.jetbrains.remote.core.security.codec.encoding;

/** An encoded byte string; it keeps its own copy of the bytes. */
public class ByteValue extends Primitive {
  private final byte[] bytes;

  public ByteValue(long key, byte[] bytes) {
    this.bytes = bytes.clone();
  }

  public byte[] bytes() {
    return bytes.clone();
  }
}
