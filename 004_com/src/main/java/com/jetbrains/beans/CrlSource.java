package com.jetbrains.beans;

/** A value holder that another thread can set and the caller reads back. */
public class CrlSource<T> {
  private volatile T value;

  public CrlSource(long keyHigh, char keyLow, T value) {
    this.value = value;
  }

  public void set(long keyHigh, char keyLow, T newValue) {
    value = newValue;
  }

  public T get(long key) {
    return value;
  }
}
