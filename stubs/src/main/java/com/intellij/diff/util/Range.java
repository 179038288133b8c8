// Stand-in for the host platform's class: a pair of line ranges of a two-side diff.
package com.intellij.diff.util;

public class Range {
  public final int start1;
  public final int end1;
  public final int start2;
  public final int end2;

  public Range(int start1, int end1, int start2, int end2) {
    this.start1 = start1;
    this.end1 = end1;
    this.start2 = start2;
    this.end2 = end2;
  }
}
