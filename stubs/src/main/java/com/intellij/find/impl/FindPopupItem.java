// Stand-in for the host platform's class: a row of the find-in-files popup, wrapping a usage.
package com.intellij.find.impl;

public class FindPopupItem {
  private final Object usage;

  public FindPopupItem(Object usage) {
    this.usage = usage;
  }

  public Object getUsage() {
    return usage;
  }
}
