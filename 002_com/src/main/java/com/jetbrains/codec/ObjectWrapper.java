package com.jetbrains.codec;

/** Opaque box for a value handed between the codec classes (e.g. a checked certificate). */
public final class ObjectWrapper {
  private final Object value;

  private ObjectWrapper(Object value) {
    this.value = value;
  }

  public static ObjectWrapper wrap(Object value) {
    return new ObjectWrapper(value);
  }

  public static Object unwrap(ObjectWrapper wrapper) {
    return wrapper.value;
  }
}
