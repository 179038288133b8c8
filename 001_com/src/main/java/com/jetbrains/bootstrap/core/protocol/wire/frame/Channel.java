package com.jetbrains.bootstrap.core.protocol.wire.frame;

/**
 * A whole wire message, framed from its {@link Envelope}.
 */
public class Channel extends Response {
  private final Envelope envelope;
  private final long key;

  public Channel(Envelope envelope, long key) {
    this.envelope = envelope;
    this.key = key;
  }
}
