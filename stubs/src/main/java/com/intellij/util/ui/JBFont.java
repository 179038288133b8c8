// Stand-in for the host platform's class: a font of the UI theme.
package com.intellij.util.ui;

import javax.swing.UIManager;
import java.awt.Font;

public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  public static JBFont label() {
    Font font = UIManager.getFont("Label.font");
    return new JBFont(font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 13));
  }

  public static JBFont regular() {
    return label();
  }

  public static JBFont medium() {
    JBFont font = label();
    return new JBFont(font.deriveFont(font.getSize2D() + 1f));
  }

  /** This font, that many points bigger. */
  public JBFont biggerOn(float size) {
    return new JBFont(deriveFont(getSize2D() + size));
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }

  /** The font of a first-level heading: the label font, bold and 8 points bigger. */
  public static JBFont h1() {
    return label().biggerOn(8f).asBold();
  }
}
