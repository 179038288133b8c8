package com.intellij.ide.agreement;

/** The flow flags the decompiled agreement code tests: both 0 until set. */
public final class ControlFlags {
  private static volatile int bypass;
  private static volatile int enabled;

  private ControlFlags() {
  }

  public static int bypass() {
    return bypass;
  }

  public static int enabled() {
    return enabled;
  }
}
