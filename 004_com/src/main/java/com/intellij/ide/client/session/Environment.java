package com.intellij.ide.client.session;

/** The flow marker the decompiled session code tests: null until set. */
final class Environment {
  private static volatile String marker;

  private Environment() {
  }

  static String getMarker() {
    return marker;
  }
}
