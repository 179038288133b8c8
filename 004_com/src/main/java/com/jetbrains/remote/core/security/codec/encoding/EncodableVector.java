package com.jetbrains.remote.core.security.codec.encoding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The elements of a sequence being built, in the order they are added. */
public class EncodableVector {
  private final List<Encodable> elements;

  public EncodableVector(int capacity, long key) {
    this.elements = new ArrayList<>(capacity);
  }

  public void add(Encodable element, long key) {
    elements.add(element);
  }

  public List<Encodable> elements() {
    return Collections.unmodifiableList(elements);
  }
}
