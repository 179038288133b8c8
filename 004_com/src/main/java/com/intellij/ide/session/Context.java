package com.intellij.ide.session;

/** A named value passed along while a licensing payload is read. */
public class Context {
  private final String name;
  private final Object value;

  public Context(String name, Object value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public Object getValue() {
    return value;
  }
}
