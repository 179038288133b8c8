package com.intellij.ide.codewithme.ui;

/**
 * Switches read by the start-up dialogs: {@link #z()} is on and {@link #v()} off unless a caller
 * changes them.
 */
final class E {
  private static boolean inverted;

  private E() {
  }

  static boolean v() {
    return inverted;
  }

  static boolean z() {
    return !inverted;
  }
}
