package com.intellij.ide.async;

/**
 * Switch read by the coroutine lambdas of this package before running their state machine. It is
 * off unless a caller turns it on.
 */
final class FlowFlags {
  private static boolean set;

  private FlowFlags() {
  }

  static boolean isSet() {
    return set;
  }
}
