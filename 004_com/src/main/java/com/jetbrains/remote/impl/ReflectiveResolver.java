/*
 * Returns a stored PrimitiveNode as this object's primitive, reading it through a field the bridge
 * resolves from the key instead of directly.
 */
package com.jetbrains.remote.impl;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.remote.core.security.codec.encoding.Encodable;
import com.jetbrains.remote.core.security.codec.encoding.Primitive;
import com.jetbrains.remote.core.security.codec.encoding.PrimitiveNode;

public class ReflectiveResolver extends Encodable {
  private PrimitiveNode primitive;

  @Override
  public Primitive toPrimitive(long key) {
    try {
      // The caller's key goes straight to the lookup with no sub-key, and a non-null value of
      // another type fails the cast with ClassCastException.
      return (PrimitiveNode) ReflectionBridge.field(-6351634254525322790L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
