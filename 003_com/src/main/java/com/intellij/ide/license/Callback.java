package com.intellij.ide.license;

/** Work a licensing listener is handed to run later, once. */
public interface Callback {
  void invoke();
}
