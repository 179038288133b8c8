// Stand-in for the host platform's class: UI helpers.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

public final class UIUtil {
  private UIUtil() {
  }

  public static Color getLabelDisabledForeground() {
    Color color = UIManager.getColor("Label.disabledForeground");
    return color != null ? color : Color.GRAY;
  }

  /** A CSS declaration of the font, colour and link colour for HTML text (size in pixels). */
  public static String getCssFontDeclaration(Font font, Color foreground, Color linkColor, String liImg) {
    StringBuilder css = new StringBuilder("<style>body, div, td, p {font-family:'").append(font.getFamily())
      .append("'; font-size:").append(font.getSize()).append("px;");
    if (foreground != null) {
      css.append(" color:").append(hex(foreground)).append(';');
    }
    css.append('}');
    if (linkColor != null) {
      css.append(" a {color:").append(hex(linkColor)).append(";}");
    }
    if (liImg != null) {
      css.append(" li {list-style-image:url(").append(liImg).append(");}");
    }
    return css.append("</style>").toString();
  }

  private static String hex(Color color) {
    return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
  }
}
