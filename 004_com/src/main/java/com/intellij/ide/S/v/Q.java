package com.intellij.ide.S.v;

/** The flow marker the decompiled licensing dialogs test: null until set. */
public final class Q {
  private static volatile String marker;

  private Q() {
  }

  public static String v() {
    return marker;
  }
}
