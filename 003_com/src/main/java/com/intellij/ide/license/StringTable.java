package com.intellij.ide.license;

/**
 * The flow marker the obfuscated checks of the licence store read (null in a normal run, so every
 * check takes its normal branch) and the key table of the throw helper, which is hidden like the
 * string tables and so absent.
 */
public class StringTable {
  private static volatile String[] marker;

  private StringTable() {
  }

  static String[] getStrings() {
    return marker;
  }

  static String[] loadKeys() {
    return null;
  }
}
