package com.jetbrains.rpc.beans.model.codec.types;

/** A value that can be written in the codec's encoding: it gives its encodable form. */
public abstract class Endpoint {
  public abstract Handle create(long key);
}
