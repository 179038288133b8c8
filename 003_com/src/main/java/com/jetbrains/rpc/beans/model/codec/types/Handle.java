package com.jetbrains.rpc.beans.model.codec.types;

/** An encodable value in its final form. */
public abstract class Handle extends Endpoint {
  @Override
  public Handle create(long key) {
    return this;
  }
}
