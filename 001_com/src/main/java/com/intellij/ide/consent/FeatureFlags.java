package com.intellij.ide.consent;

/**
 * Switch read by the consent dialogs before taking their checked path. It is off unless a caller
 * turns it on.
 */
final class FeatureFlags {
  private static boolean primary;

  private FeatureFlags() {
  }

  static boolean isPrimary() {
    return primary;
  }

  static void setPrimary(boolean value) {
    primary = value;
  }

  static boolean isSecondary() {
    return primary;
  }

  static boolean isDisabled() {
    return primary;
  }

  static boolean isEnabled() {
    return !primary;
  }
}
