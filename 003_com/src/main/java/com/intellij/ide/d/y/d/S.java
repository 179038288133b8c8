package com.intellij.ide.d.y.d;

/** Keeps the marker number that the obfuscated branches of the banners test. */
public final class S {
  private static volatile int marker;

  private S() {
  }

  public static int V() {
    return marker;
  }
}
