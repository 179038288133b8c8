package com.intellij.ide.feedback.consent;

/**
 * The data-sharing settings a session found. The class also keeps the marker numbers that the
 * obfuscated branches of the consent classes test.
 */
public final class ResponseField {
  private static volatile int marker;

  public static int controlFlag() {
    return marker;
  }

  public static int guardFlag() {
    return marker;
  }

  public static int stateFlag() {
    return marker;
  }
}
