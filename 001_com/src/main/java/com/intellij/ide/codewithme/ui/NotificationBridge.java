package com.intellij.ide.codewithme.ui;

/**
 * Tells the dialog classes whether the notification side is set up; it is, unless a caller clears
 * it.
 */
final class NotificationBridge {
  private static boolean initialized = true;

  private NotificationBridge() {
  }

  static boolean getInitialized() {
    return initialized;
  }

  static boolean isInitialized() {
    return initialized;
  }

  static boolean isNotInitialized() {
    return !initialized;
  }

  static boolean getAvailable() {
    return initialized;
  }
}
