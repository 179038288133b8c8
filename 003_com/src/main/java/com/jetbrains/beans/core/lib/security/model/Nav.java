package com.jetbrains.beans.core.lib.security.model;

import java.io.ByteArrayOutputStream;

/** An object identifier in dotted form, such as 2.16.840.1.101.3.4.2.1. */
public class Nav extends EncodableValue {
  private final String id;

  public Nav(String id) {
    this.id = id;
  }

  @Override
  public byte[] toDer() {
    String[] arcs = id.split("\\.");
    if (arcs.length < 2) {
      throw new IllegalArgumentException("object identifier needs two arcs: " + id);
    }
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    writeArc(body, Long.parseLong(arcs[0]) * 40 + Long.parseLong(arcs[1]));
    for (int i = 2; i < arcs.length; i++) {
      writeArc(body, Long.parseLong(arcs[i]));
    }
    return tagged(0x06, body.toByteArray());
  }

  private static void writeArc(ByteArrayOutputStream out, long arc) {
    int groups = 1;
    while (groups < 10 && (arc >>> (7 * groups)) != 0) {
      groups++;
    }
    for (int i = groups - 1; i >= 0; i--) {
      int bits = (int) (arc >>> (7 * i)) & 0x7F;
      out.write(i == 0 ? bits : bits | 0x80);
    }
  }
}
