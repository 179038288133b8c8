package com.jetbrains.remote.core.security.codec.encoding;

import java.util.ArrayList;
import java.util.List;

/** An encoded sequence: a fixed copy of the vector's elements. */
public class SequenceValue extends Primitive {
  private final List<Encodable> elements;

  public SequenceValue(EncodableVector vector, long key) {
    this.elements = new ArrayList<>(vector.elements());
  }

  public List<Encodable> elements() {
    return elements;
  }
}
