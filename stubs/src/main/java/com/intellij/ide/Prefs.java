// Stand-in for the host platform's class: the application's preferences, kept in java.util.prefs.
package com.intellij.ide;

import java.util.prefs.Preferences;

public final class Prefs {
  private static final Preferences ROOT = Preferences.userRoot().node("thinclient");

  private Prefs() {
  }

  public static String get(String key, String def) {
    return ROOT.get(key, def);
  }

  public static void put(String key, String value) {
    if (value == null) {
      ROOT.remove(key);
    }
    else {
      ROOT.put(key, value);
    }
  }

  public static void remove(String key) {
    ROOT.remove(key);
  }

  public static long getLong(String key, long def) {
    return ROOT.getLong(key, def);
  }

  public static void putLong(String key, long value) {
    ROOT.putLong(key, value);
  }

  public static byte[] getByteArray(String key, byte[] def) {
    return ROOT.getByteArray(key, def);
  }

  public static void putByteArray(String key, byte[] value) {
    if (value == null) {
      ROOT.remove(key);
    }
    else {
      ROOT.putByteArray(key, value);
    }
  }
}
