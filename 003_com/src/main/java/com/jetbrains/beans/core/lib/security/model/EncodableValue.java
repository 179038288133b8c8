package com.jetbrains.beans.core.lib.security.model;

import java.io.ByteArrayOutputStream;

/** A value with a DER encoding. */
public abstract class EncodableValue {
  public abstract byte[] toDer();

  /** Encodes a tag, the definite length of the contents, and the contents. */
  protected static byte[] tagged(int tag, byte[] contents) {
    ByteArrayOutputStream out = new ByteArrayOutputStream(contents.length + 6);
    out.write(tag);
    int length = contents.length;
    if (length < 0x80) {
      out.write(length);
    } else {
      int bytes = length > 0xFFFFFF ? 4 : length > 0xFFFF ? 3 : length > 0xFF ? 2 : 1;
      out.write(0x80 | bytes);
      for (int i = bytes - 1; i >= 0; i--) {
        out.write(length >>> (8 * i));
      }
    }
    out.write(contents, 0, contents.length);
    return out.toByteArray();
  }
}
