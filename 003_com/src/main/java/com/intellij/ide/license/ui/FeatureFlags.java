package com.intellij.ide.license.ui;

/**
 * The flag that the obfuscated checks of the licence panels read under several names: off in a
 * normal run, so every check takes its normal branch.
 */
final class FeatureFlags {
  private static volatile boolean flag;

  private FeatureFlags() {
  }

  static boolean isEnabled() {
    return flag;
  }

  static boolean isActive() {
    return flag;
  }

  static boolean isBypassed() {
    return flag;
  }

  static boolean isDisabled() {
    return flag;
  }

  static boolean isSuppressed() {
    return flag;
  }

  static boolean skipChecks() {
    return flag;
  }

  static boolean checkNulls() {
    return flag;
  }
}
