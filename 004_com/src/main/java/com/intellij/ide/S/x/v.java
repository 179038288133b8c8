package com.intellij.ide.S.x;

import com.intellij.ide.S.v.x;

import java.util.List;

/** A request of the async licensing client for a descriptor, with its kind and items. */
public class v {
  private final x descriptor;
  private final Sx kind;
  private final List<?> items;

  public v(long keyHigh, x descriptor, char keyLow, Sx kind, List<?> items) {
    this.descriptor = descriptor;
    this.kind = kind;
    this.items = items;
  }

  public v(long key, x descriptor) {
    this(key, descriptor, '\0', null, List.of());
  }

  public x getDescriptor() {
    return descriptor;
  }

  public Sx getKind() {
    return kind;
  }

  public List<?> getItems() {
    return items;
  }
}
