// Stand-in for the host platform's class: folding of unchanged ranges in a diff viewer.
package com.intellij.diff.tools.util;

public class FoldingModelSupport {
  /** The text shown for a folded range and the line it belongs to. */
  public static class FoldedRangeDescription {
    private final String description;
    private final int anchorLine;

    public FoldedRangeDescription(String description, int anchorLine) {
      this.description = description;
      this.anchorLine = anchorLine;
    }

    public String getDescription() {
      return description;
    }

    public int getAnchorLine() {
      return anchorLine;
    }
  }
}
