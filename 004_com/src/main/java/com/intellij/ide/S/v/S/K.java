package com.intellij.ide.S.v.S;

/** The value of a view model property. */
public class K<T> {
  private final T value;

  public K(T value) {
    this.value = value;
  }

  public T v() {
    return value;
  }
}
