package com.jetbrains.remote.core.security.codec.encoding;

/** An encoded value in its final form; its primitive form is itself. */
public abstract class Primitive extends Encodable {
  @Override
  public Primitive toPrimitive(long key) {
    return this;
  }
}
