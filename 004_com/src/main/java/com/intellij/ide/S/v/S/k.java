package com.intellij.ide.S.v.S;

/** The key of a property of a licensing view model; its static flow flags are null until set. */
public class k<T> {
  private static volatile int[] flags;

  private final String name;

  public k(String name) {
    this.name = name;
  }

  public static int[] v() {
    return flags;
  }

  @Override
  public String toString() {
    return name;
  }
}
