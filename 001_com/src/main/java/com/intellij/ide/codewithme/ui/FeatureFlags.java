package com.intellij.ide.codewithme.ui;

/**
 * Switch read by the dialog listeners. It is off unless a caller turns it on.
 */
final class FeatureFlags {
  private static boolean active;

  private FeatureFlags() {
  }

  static boolean isActive() {
    return active;
  }
}
