package com.intellij.ide.license;

/**
 * Base of the licence holders. It also keeps the flow marker that the obfuscated checks of this
 * package read: null in a normal run, so every check takes its normal branch.
 */
public abstract class ConfigHolder {
  private static volatile String[] marker;

  public static String[] flags() {
    return marker;
  }

  public static String[] flowFlags() {
    return marker;
  }

  public static String[] getEntries() {
    return marker;
  }

  public static String[] getOptions() {
    return marker;
  }

  public static String[] getStrings() {
    return marker;
  }
}
