package com.intellij.ide.remote.session;

/**
 * A key of a session value of type {@code T}; keys are compared by identity. The class also keeps
 * the marker number that the obfuscated branches of the session classes test.
 */
public final class Checks<T> {
  private static volatile int marker;

  public static int mode() {
    return marker;
  }

  public static int level() {
    return marker;
  }

  public static int flag() {
    return marker;
  }
}
