package com.intellij.ide.d.y;

/** Keeps the marker array that the obfuscated branches of the licence texts test. */
public final class d0 {
  private static volatile String[] marker;

  private d0() {
  }

  public static String[] d() {
    return marker;
  }
}
