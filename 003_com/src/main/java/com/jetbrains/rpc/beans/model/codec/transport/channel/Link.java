package com.jetbrains.rpc.beans.model.codec.transport.channel;

/** A point given by its two coordinates. */
public interface Link {
  Transport getX(long key);

  Transport getY(long key);
}
