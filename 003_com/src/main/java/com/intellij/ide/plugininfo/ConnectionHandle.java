package com.intellij.ide.plugininfo;

/** Names the connection (by the name of its session) that licensing events belong to. */
public final class ConnectionHandle {
  private final String name;

  public ConnectionHandle(long key, String name) {
    this.name = name;
  }
}
