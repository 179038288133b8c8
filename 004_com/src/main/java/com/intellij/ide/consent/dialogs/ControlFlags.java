package com.intellij.ide.consent.dialogs;

/** The flow flags the decompiled consent code tests: both off until set. */
final class ControlFlags {
  private static volatile boolean bypassed;
  private static volatile boolean enabled;

  private ControlFlags() {
  }

  static boolean isBypassed() {
    return bypassed;
  }

  static boolean isEnabled() {
    return enabled;
  }
}
