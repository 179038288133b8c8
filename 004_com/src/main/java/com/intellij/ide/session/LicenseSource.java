package com.intellij.ide.session;

/**
 * A source of licences for the session (a licence server, an account or a local key). Its static
 * flags are the string array the decompiled control flow tests: null until a source sets them.
 */
public abstract class LicenseSource {
  private static volatile String[] flags;

  protected static void setFlags(String[] newFlags) {
    flags = newFlags;
  }

  public static String[] loadStrings() {
    return flags;
  }

  public static String[] getFlags() {
    return flags;
  }
}
