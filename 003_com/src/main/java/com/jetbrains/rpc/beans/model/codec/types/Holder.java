package com.jetbrains.rpc.beans.model.codec.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A sequence of encodable values, taken from a builder. */
public class Holder extends Handle {
  private final List<Handle> elements;

  public Holder(long key, Builder builder) {
    elements = Collections.unmodifiableList(new ArrayList<>(builder.elements()));
  }
}
