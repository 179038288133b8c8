package com.jetbrains.beans.reflect;

import java.lang.reflect.Method;

/** A bean property: its name, type, getter and setter. */
public class PropertyInfo {
  private final String name;
  private final Class<?> type;
  private final Method getter;
  private final Method setter;

  public PropertyInfo(String name, long key, Class<?> type, Method getter, Method setter) {
    this.name = name;
    this.type = type;
    this.getter = getter;
    this.setter = setter;
  }

  public String getName() {
    return name;
  }

  public Class<?> getType() {
    return type;
  }

  public Method getGetter() {
    return getter;
  }

  public Method getSetter() {
    return setter;
  }
}
