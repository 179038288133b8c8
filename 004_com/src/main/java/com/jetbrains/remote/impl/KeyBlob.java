package com.jetbrains.remote.impl;

import com.jetbrains.remote.core.security.codec.encoding.ByteValue;
import com.jetbrains.remote.core.security.codec.encoding.Encodable;
import com.jetbrains.remote.core.security.codec.encoding.Primitive;
import com.jetbrains.remote.core.security.codec.keys.spec.KeyMaterial;

/** The key material with its bytes, encoded as a byte string. */
public class KeyBlob extends Encodable {
  private final KeyMaterial material;
  private final byte[] bytes;

  public KeyBlob(KeyMaterial material, long key, byte[] bytes) {
    this.material = material;
    this.bytes = bytes;
  }

  public KeyMaterial material() {
    return material;
  }

  @Override
  public Primitive toPrimitive(long key) {
    return new ByteValue(key, bytes);
  }
}
