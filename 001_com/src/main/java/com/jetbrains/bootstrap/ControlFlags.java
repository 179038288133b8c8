package com.jetbrains.bootstrap;

/**
 * Shared control state of the bootstrap classes. It is unset ({@code null}) unless a caller sets
 * it, and the callers take their regular path while it is unset.
 */
final class ControlFlags {
  private static int[] state;

  private ControlFlags() {
  }

  static int[] state() {
    return state;
  }

  static int[] current() {
    return state;
  }
}
