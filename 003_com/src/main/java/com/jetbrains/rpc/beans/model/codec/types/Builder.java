package com.jetbrains.rpc.beans.model.codec.types;

import java.util.ArrayList;
import java.util.List;

/** Collects the elements of a sequence in order. */
public class Builder {
  private final List<Handle> elements;

  public Builder(long key, short tag, int capacity) {
    elements = new ArrayList<>(capacity);
  }

  public void add(long key, Endpoint element) {
    elements.add(element.create(key));
  }

  List<Handle> elements() {
    return elements;
  }
}
