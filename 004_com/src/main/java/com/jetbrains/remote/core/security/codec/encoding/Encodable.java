package com.jetbrains.remote.core.security.codec.encoding;

/** A value that can be written in the key encoding: it gives its primitive form for a call key. */
public abstract class Encodable {
  public abstract Primitive toPrimitive(long key);
}
