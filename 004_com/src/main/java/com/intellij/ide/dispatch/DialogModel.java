package com.intellij.ide.dispatch;

/** What a licensing dialog asks of its presenter. */
public interface DialogModel {
  void refresh(long key);

  void reset(long key);

  void update(long key);

  void openDocumentation(long key);

  void openLink(long key);
}
