package com.intellij.ide.coroutines;

/**
 * The flow marker the decompiled control flow tests and sets: null until a path marks it, then the
 * state array last written.
 */
public final class Marker {
  private static volatile int[] state;

  private Marker() {
  }

  public static void mark(int[] newState) {
    state = newState;
  }

  public static void update(int[] newState) {
    state = newState;
  }

  public static int[] current() {
    return state;
  }
}
