package com.intellij.ide.S.v.S;

/** A licensing view that can be told to update. */
public interface Y {
  void t();
}
