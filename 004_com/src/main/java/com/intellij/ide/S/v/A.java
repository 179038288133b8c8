package com.intellij.ide.S.v;

/** How a licensing view is shown: in a dialog or in the settings. */
public enum A {
  DIALOG,
  SETTINGS
}
