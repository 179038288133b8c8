package com.intellij.ide.d.y.d;

/** A banner whose content can be refreshed. */
public interface H {
  void Q();
}
