package com.jetbrains.bootstrap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

/**
 * Holder for a single value.
 *
 * @param <T> Type of the value.
 */
public class ValueHolder<T> {

  /**
   * Value.
   */
  private T value;

  /**
   * Creates a holder with a null value.
   */
  public ValueHolder() {
    this(0x4f1fa9aac090L ^ 0x437b2f10738aL, null);
  }

  /**
   * Creates a holder with an initial value.
   *
   * @param value Initial value.
   */
  public ValueHolder(long key, Object value) {
    try {
      CodeWithMeReflection.field(-5746351222333886458L, key).set(this, value);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Gets value.
   *
   * @return Value.
   */
  public Object getValue(long key) {
    try {
      return CodeWithMeReflection.field(-6015123343479984957L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Sets value.
   *
   * @param value New value.
   */
  public void setValue(int keyHigh, long keyLow, Object value) {
    try {
      CodeWithMeReflection.field(6687509241193815176L, (long) keyHigh << 32 | keyLow << 32 >>> 32).set(this, value);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Creates {@link ValueHolder} having specified value.
   *
   * @param value Value.
   * @return Value holder.
   */
  public static ValueHolder of(Object value, long key) {
    return new ValueHolder<>(key ^ 0x77bca1b4c227L, value);
  }

  /**
   * Reads the value from the given {@link ValueHolder}.
   *
   * @param valueHolder Value holder.
   * @return Value, or {@code null} if the holder is {@code null}.
   */
  public static Object readValue(long key, ValueHolder valueHolder) {
    try {
      long readKey = key ^ 0x34af0e4cf3cfL;
      if (valueHolder == null) {
        return null;
      }
      Object[] args = CodeWithMeReflection.args(readKey);
      Method method = CodeWithMeReflection.method(6719585303239495139L, key);
      try {
        return method.invoke(valueHolder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public String toString() {
    try {
      return String.valueOf(CodeWithMeReflection.field(4247116414356732598L, 28066904816042L).get(this));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
