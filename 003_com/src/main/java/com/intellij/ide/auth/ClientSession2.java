package com.intellij.ide.auth;

/** Where licence panels are shown, which sets their widths: a wide dialog or a narrow panel. */
public enum ClientSession2 {
  WIDE,
  NARROW
}
