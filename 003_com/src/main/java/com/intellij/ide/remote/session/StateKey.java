package com.intellij.ide.remote.session;

/**
 * A key of a remote session state value. The class also keeps the marker numbers that the
 * obfuscated branches of the session state test.
 */
public final class StateKey {
  private static volatile int primary;
  private static volatile int secondary;

  public static int primaryFlag() {
    return primary;
  }

  public static int secondaryFlag() {
    return secondary;
  }
}
