package com.intellij.ide.session;

/**
 * The licensing session that watchers and readers report to. Its static flow guard is the string
 * array the decompiled control flow tests: null until a session sets it.
 */
public abstract class SessionBase {
  private static volatile String[] flowGuard;

  protected static void setFlowGuard(String[] guard) {
    flowGuard = guard;
  }

  public static String[] flowGuard() {
    return flowGuard;
  }

  public static String[] fetchStrings() {
    return flowGuard;
  }
}
