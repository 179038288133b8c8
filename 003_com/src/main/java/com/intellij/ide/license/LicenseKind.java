package com.intellij.ide.license;

/** The kind of licence a session runs under. */
enum LicenseKind {
  STANDARD,
  TRIAL,
  FREE
}
