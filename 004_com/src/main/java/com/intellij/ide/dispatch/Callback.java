package com.intellij.ide.dispatch;

/** The flow flags the decompiled view code tests: null until set. */
public final class Callback {
  private static volatile int[] flags;

  private Callback() {
  }

  public static int[] flags() {
    return flags;
  }

  public static int[] flowFlags() {
    return flags;
  }
}
