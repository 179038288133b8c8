package com.jetbrains.beans;

/** A result that starts with a given value and may be set once the work that decides it has run. */
public final class RevocationChecker<T> {
  private volatile T value;

  public RevocationChecker(T initial, long keyHigh, short keyLow) {
    this.value = initial;
  }

  public void set(T value, long key) {
    this.value = value;
  }
}
