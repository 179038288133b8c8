package com.intellij.ide.remote.session;

/** The current value of a session key. */
public final class Cell<T> {
  final T value;

  Cell(T value) {
    this.value = value;
  }

  public T value() {
    return value;
  }
}
