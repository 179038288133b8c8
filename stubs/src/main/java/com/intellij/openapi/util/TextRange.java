// Stand-in for the host platform's class: a range of text offsets, start inclusive, end exclusive.
package com.intellij.openapi.util;

public class TextRange {
  private final int startOffset;
  private final int endOffset;

  public TextRange(int startOffset, int endOffset) {
    if (startOffset > endOffset) throw new IllegalArgumentException("invalid range " + startOffset + ".." + endOffset);
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }

  public int getStartOffset() { return startOffset; }
  public int getEndOffset() { return endOffset; }
  public int getLength() { return endOffset - startOffset; }

  @Override
  public boolean equals(Object o) {
    return o instanceof TextRange r && r.startOffset == startOffset && r.endOffset == endOffset;
  }

  @Override
  public int hashCode() {
    return 31 * startOffset + endOffset;
  }

  @Override
  public String toString() {
    return "(" + startOffset + "," + endOffset + ")";
  }
}
