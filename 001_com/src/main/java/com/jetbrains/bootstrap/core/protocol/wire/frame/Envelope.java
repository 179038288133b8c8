package com.jetbrains.bootstrap.core.protocol.wire.frame;

/**
 * A group of parts of a wire message, of the given type; the parts are added as the message is built.
 */
public class Envelope extends Response {
  private final int type;
  private final long key;

  public Envelope(int type, long key) {
    this.type = type;
    this.key = key;
  }
}
