package com.intellij.ide.remote.session;

/**
 * A state a remote session handler shows. The class also keeps the marker number that the
 * obfuscated branches of the session handlers test.
 */
public final class SessionState {
  private static volatile int marker;

  public static int skipFlag() {
    return marker;
  }

  public static int checkFlag() {
    return marker;
  }
}
