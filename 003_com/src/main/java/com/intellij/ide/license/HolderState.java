package com.intellij.ide.license;

/** The life state of a licence holder: plug-in changes are applied to it only while it is active. */
public enum HolderState {
  INITIAL,
  ACTIVE,
  DISPOSED
}
