package com.intellij.ide.remote.proxy;

/**
 * Switches read by the JSON reader and the session classes. The relaxed mode is off unless a
 * caller turns it on.
 */
final class FeatureFlags2 {
  private static boolean relaxed;

  private FeatureFlags2() {
  }

  static boolean isEnabled() {
    return !relaxed;
  }

  static boolean isActive() {
    return !relaxed;
  }

  static boolean isRelaxed() {
    return relaxed;
  }
}
