package com.jetbrains.remote.impl;

import com.intellij.ide.coroutines.Marker;

/** The shared registry of the key encodings and the flow markers its readers test. */
public class Registry {
  private static volatile Marker[] markers;

  public static Marker[] markers() {
    return markers;
  }
}
