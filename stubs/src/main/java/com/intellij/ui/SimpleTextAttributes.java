// Stand-in for the host platform's class: the style of a text fragment (font style and colour).
package com.intellij.ui;

import java.awt.Color;
import java.awt.Font;

public class SimpleTextAttributes {
  public static final SimpleTextAttributes REGULAR_ATTRIBUTES = new SimpleTextAttributes(Font.PLAIN, null);

  private final int style;
  private final Color fgColor;

  public SimpleTextAttributes(int style, Color fgColor) {
    this.style = style;
    this.fgColor = fgColor;
  }

  public int getStyle() {
    return style;
  }

  public Color getFgColor() {
    return fgColor;
  }
}
