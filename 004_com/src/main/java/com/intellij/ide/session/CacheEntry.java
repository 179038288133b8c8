package com.intellij.ide.session;

/** The cached data of a licensing session. Its static flow flags are null until set. */
public class CacheEntry {
  private static volatile String[] flowFlags;

  public static String[] getFlowFlags() {
    return flowFlags;
  }
}
