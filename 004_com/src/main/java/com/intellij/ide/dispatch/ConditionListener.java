package com.intellij.ide.dispatch;

/** An event of a licensing view: it may carry a value. */
public class ConditionListener<T> {
  private final T value;

  public ConditionListener(T value) {
    this.value = value;
  }

  public boolean isEmpty(long keyHigh, char keyLow) {
    return value == null;
  }

  public T getValue(long key) {
    return value;
  }
}
