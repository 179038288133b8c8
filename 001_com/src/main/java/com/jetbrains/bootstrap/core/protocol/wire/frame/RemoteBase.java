package com.jetbrains.bootstrap.core.protocol.wire.frame;

/**
 * A part of a wire message that is computed when the message is built: {@link #resolve} gives the part to send
 * for the given key.
 */
public abstract class RemoteBase extends Response {
  protected RemoteBase() {
  }

  public abstract Response resolve(long key);
}
