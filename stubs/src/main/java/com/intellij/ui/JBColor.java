// Stand-in for the host platform's class: a colour with a light and a dark variant (the light one is used).
package com.intellij.ui;

import javax.swing.UIManager;
import java.awt.Color;

public class JBColor extends Color {
  public static final JBColor MAGENTA = new JBColor(Color.MAGENTA, Color.MAGENTA);
  public static final JBColor GRAY = new JBColor(Color.GRAY, Color.GRAY);
  public static final JBColor PINK = new JBColor(Color.PINK, Color.PINK);
  public static final JBColor gray = GRAY;

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
  }

  /** Colours given as ARGB values (the light one is used). */
  public JBColor(int regular, int dark) {
    super(regular, true);
  }

  public static Color background() {
    Color c = UIManager.getColor("Panel.background");
    return c != null ? c : Color.WHITE;
  }

  public static Color border() {
    Color c = UIManager.getColor("Component.borderColor");
    return c != null ? c : Color.LIGHT_GRAY;
  }

  /** The theme's colour of that name, or the default when the theme has none. */
  public static JBColor namedColor(String name, Color defaultColor) {
    Color c = UIManager.getColor(name);
    Color color = c != null ? c : defaultColor;
    return color instanceof JBColor ? (JBColor) color : new JBColor(color, color);
  }

  public static final JBColor PanelBackground = new JBColor(new Color(0xF2F2F2), new Color(0x3C3F41));

  public static Color foreground() {
    Color c = javax.swing.UIManager.getColor("Label.foreground");
    return c != null ? c : Color.BLACK;
  }
}
