package com.intellij.ide.access.ui;

import com.intellij.ide.coroutines.Marker;

/** The flow markers the decompiled banner code tests: null until set. */
final class PanelFlags {
  private static volatile Marker[] markers;

  private PanelFlags() {
  }

  static Marker[] current() {
    return markers;
  }
}
