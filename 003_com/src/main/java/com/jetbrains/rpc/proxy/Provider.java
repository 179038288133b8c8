package com.jetbrains.rpc.proxy;

import com.jetbrains.rpc.beans.model.codec.types.Handle;

/** Gives the encodable form of a value. */
public interface Provider {
  Handle create(long key);
}
