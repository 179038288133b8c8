package com.intellij.ide.license;

/** The flow marker the obfuscated checks of the licence client read: null in a normal run. */
final class FlowState {
  private static volatile String[] marker;

  private FlowState() {
  }

  static String[] flags() {
    return marker;
  }
}
