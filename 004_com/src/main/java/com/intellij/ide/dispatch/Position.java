package com.intellij.ide.dispatch;

/** Where an item stands in a licensing view. */
public enum Position {
  FIRST,
  MIDDLE,
  LAST
}
