package com.intellij.ide.d.g;

/** The key of a named licence value. */
public final class dN {
  private final String name;

  public dN(String name, long key) {
    this.name = name;
  }
}
