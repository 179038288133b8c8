package com.intellij.ide.session;

/** The flow flags the decompiled licence-response code tests: null until set. */
public final class FlowState {
  private static volatile String[] flags;

  private FlowState() {
  }

  public static String[] flags() {
    return flags;
  }
}
