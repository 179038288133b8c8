package com.jetbrains.beans.core.lib.security.model.structures;

import com.jetbrains.beans.core.lib.security.model.EncodableValue;
import com.jetbrains.beans.core.lib.security.model.Nav;

/** An algorithm identifier: the algorithm's object identifier and its parameters (may be null). */
public class Slot extends EncodableValue {
  private final Nav algorithm;
  private final EncodableValue parameters;

  public Slot(long key, Nav algorithm, EncodableValue parameters) {
    this.algorithm = algorithm;
    this.parameters = parameters;
  }

  @Override
  public byte[] toDer() {
    byte[] oid = algorithm.toDer();
    byte[] params = parameters == null ? new byte[0] : parameters.toDer();
    byte[] body = new byte[oid.length + params.length];
    System.arraycopy(oid, 0, body, 0, oid.length);
    System.arraycopy(params, 0, body, oid.length, params.length);
    return tagged(0x30, body);
  }
}
