package com.intellij.ide.coroutines;

/** A licensing session opened for a place; licence values are read through it. */
public class SessionHandle {
  private final AssetLocation place;

  public SessionHandle(long keyHigh, AssetLocation place, short keyLow) {
    this.place = place;
  }
}
