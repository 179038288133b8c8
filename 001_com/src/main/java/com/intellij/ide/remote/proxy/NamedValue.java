package com.intellij.ide.remote.proxy;

/**
 * A named licence value looked up in a session state.
 */
public final class NamedValue {
  private final String name;

  public NamedValue(long key, String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
