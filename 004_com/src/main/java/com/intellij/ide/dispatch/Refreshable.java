package com.intellij.ide.dispatch;

/** An item that can reload what it shows. */
public interface Refreshable {
  void refresh2(long key);
}
