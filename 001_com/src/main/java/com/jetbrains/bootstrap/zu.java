package com.jetbrains.bootstrap;

/**
 * A value that can be changed until it is read for the last time.
 */
public final class zu<T> {
  private volatile T value;

  public zu(long key, T value) {
    this.value = value;
  }

  public T get() {
    return value;
  }

  public void set(T value) {
    this.value = value;
  }
}
