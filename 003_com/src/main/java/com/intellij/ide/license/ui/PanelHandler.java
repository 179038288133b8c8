package com.intellij.ide.license.ui;

/** A licence panel that can be told to show its model again or to apply a change the user made. */
interface PanelHandler {
  default void refresh(long key) {
  }

  default void applyChange(long key) {
  }
}
