package com.intellij.ide.remote.proxy;

/**
 * Switches read by the proxy classes before taking their checked path. The alternate mode is off
 * unless a caller turns it on, so the checked path is the one taken. It is also the unchecked
 * failure a ticket request may end with, which the ticket proxy catches.
 */
final class FeatureFlags extends RuntimeException {
  private static boolean alternate;

  FeatureFlags(String message) {
    super(message);
  }

  static boolean checksEnabled() {
    return !alternate;
  }

  static boolean checksDisabled() {
    return alternate;
  }

  static boolean stopAfterFirst() {
    return alternate;
  }

  static boolean isEnabled() {
    return !alternate;
  }

  static boolean isStandard() {
    return !alternate;
  }

  static boolean isAlternate() {
    return alternate;
  }
}
