package com.intellij.ide.remote.proxy;

/**
 * Switch read by the reflective accessor. Bypass is off unless a caller turns it on.
 */
final class FlowGuard {
  private static boolean bypassed;

  private FlowGuard() {
  }

  static boolean enabled() {
    return !bypassed;
  }

  static boolean bypassed() {
    return bypassed;
  }
}
