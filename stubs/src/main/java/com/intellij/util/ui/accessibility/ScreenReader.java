// Stand-in for the host platform's class: whether a screen reader is in use (system property `screen.reader`).
package com.intellij.util.ui.accessibility;

public final class ScreenReader {
  public static boolean isActive() {
    return Boolean.getBoolean("screen.reader");
  }
}
