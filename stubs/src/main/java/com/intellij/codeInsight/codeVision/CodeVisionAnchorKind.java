// Stand-in for the host platform's enum: where code vision entries are shown by a declaration.
package com.intellij.codeInsight.codeVision;

public enum CodeVisionAnchorKind {
  Top,
  Right,
  Default
}
