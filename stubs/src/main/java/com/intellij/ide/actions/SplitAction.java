// Stand-in for the host platform's class: the split-editor action; its key forbids splitting a file's tab.
package com.intellij.ide.actions;

import com.intellij.openapi.util.Key;

public class SplitAction {
  public static final Key<Boolean> FORBID_TAB_SPLIT = Key.create("SPLIT_ACTION_FORBID_TAB_SPLIT");
}
