// Stand-in for the host platform's enum: text antialiasing; gives the rendering hint for the current scope.
package com.intellij.ide.ui;

import java.awt.RenderingHints;

public enum AntialiasingType {
  SUBPIXEL, GREYSCALE, OFF;

  /** The text antialiasing hint for editors ([inEditor]) or for other components; greyscale by default. */
  public static Object getKeyForCurrentScope(boolean inEditor) {
    String value = System.getProperty(inEditor ? "editor.antialiasing" : "ui.antialiasing", "GREYSCALE");
    return switch (AntialiasingType.valueOf(value)) {
      case SUBPIXEL -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB;
      case GREYSCALE -> RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
      case OFF -> RenderingHints.VALUE_TEXT_ANTIALIAS_OFF;
    };
  }
}
