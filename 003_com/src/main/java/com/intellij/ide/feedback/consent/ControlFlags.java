package com.intellij.ide.feedback.consent;

/** Keeps the marker numbers that the obfuscated branches of the consent properties test. */
final class ControlFlags {
  private static volatile int marker;

  private ControlFlags() {
  }

  static int bypass() {
    return marker;
  }

  static int enabled() {
    return marker;
  }
}
