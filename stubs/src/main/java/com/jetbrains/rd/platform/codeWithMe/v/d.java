// Stand-in for the host platform's (obfuscated) class: a connection state value.
package com.jetbrains.rd.platform.codeWithMe.v;

public class d {
  private final String name;

  public d(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
