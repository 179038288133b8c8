package com.intellij.ide.S.v.S;

/** A subscription to a view model; disposing it removes the listener. */
@FunctionalInterface
public interface R {
  void dispose();
}
