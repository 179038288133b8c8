// Stand-in for the host platform's class: a mutable holder of one value.
package com.intellij.openapi.util;

public class Ref<T> {
  private T value;

  public Ref() {
  }

  public Ref(T value) {
    this.value = value;
  }

  public final T get() {
    return value;
  }

  public final void set(T value) {
    this.value = value;
  }

  public final boolean isNull() {
    return value == null;
  }

  public static <T> Ref<T> create(T value) {
    return new Ref<>(value);
  }
}
