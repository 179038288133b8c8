// Stand-in for the host platform's class: how a hint is shown (where, its colours, whether at once).
package com.intellij.ui;

import com.intellij.openapi.editor.Editor;

import java.awt.Color;
import java.awt.Point;

public class HintHint {
  private final Editor editor;
  private final Point point;
  private boolean showImmediately;
  private Color borderColor;
  private Color textBg;

  public HintHint(Editor editor, Point point) {
    this.editor = editor;
    this.point = point;
  }

  public HintHint setShowImmediately(boolean showImmediately) {
    this.showImmediately = showImmediately;
    return this;
  }

  public HintHint setBorderColor(Color borderColor) {
    this.borderColor = borderColor;
    return this;
  }

  public HintHint setTextBg(Color textBg) {
    this.textBg = textBg;
    return this;
  }

  public Color getTextBackground() {
    return textBg;
  }
}
