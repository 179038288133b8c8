package com.plugin.client.net;

/** One datagram: its payload and the endpoint it came from or goes to. */
public class Credentials {
  private final byte[] bytes;
  private final Endpoint kind;

  public Credentials(byte[] bytes, Endpoint kind) {
    this.bytes = bytes;
    this.kind = kind;
  }

  public byte[] getBytes() {
    return bytes;
  }

  public Endpoint getKind() {
    return kind;
  }
}
