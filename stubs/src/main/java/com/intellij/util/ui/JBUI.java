// Stand-in for the host platform's class: scaled sizes, insets, borders and theme colours (scale 1).
package com.intellij.util.ui;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

public class JBUI {
  public static int scale(int value) {
    return value;
  }

  public static Dimension size(int width, int height) {
    return new Dimension(width, height);
  }

  public static Insets emptyInsets() {
    return new Insets(0, 0, 0, 0);
  }

  public static Insets insets(int top, int left, int bottom, int right) {
    return new Insets(top, left, bottom, right);
  }

  public static JBInsets insets(int topAndBottom, int leftAndRight) {
    return new JBInsets(topAndBottom, leftAndRight, topAndBottom, leftAndRight);
  }

  public static Insets insetsTop(int top) {
    return new Insets(top, 0, 0, 0);
  }

  public static Insets insetsBottom(int bottom) {
    return new Insets(0, 0, bottom, 0);
  }

  public static final class Borders {
    public static Border empty() {
      return BorderFactory.createEmptyBorder();
    }

    public static Border empty(int offset) {
      return BorderFactory.createEmptyBorder(offset, offset, offset, offset);
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return BorderFactory.createEmptyBorder(top, left, bottom, right);
    }

    public static Border empty(int topAndBottom, int leftAndRight) {
      return BorderFactory.createEmptyBorder(topAndBottom, leftAndRight, topAndBottom, leftAndRight);
    }

    public static Border empty(java.awt.Insets insets) {
      return BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right);
    }

    public static Border emptyTop(int offset) {
      return BorderFactory.createEmptyBorder(offset, 0, 0, 0);
    }

    public static Border emptyRight(int offset) {
      return BorderFactory.createEmptyBorder(0, 0, 0, offset);
    }

    /** The borders drawn one inside the other, the first outermost. */
    public static Border compound(Border... borders) {
      Border result = null;
      for (Border border : borders) {
        result = result == null ? border : BorderFactory.createCompoundBorder(result, border);
      }
      return result;
    }

    public static Border customLine(Color color, int top, int left, int bottom, int right) {
      return BorderFactory.createMatteBorder(top, left, bottom, right, color);
    }

    public static Border customLine(Color color) {
      return BorderFactory.createLineBorder(color);
    }
  }

  public static final class CurrentTheme {
    public static final class ActionButton {
      public static Color pressedBackground() {
        Color c = UIManager.getColor("ActionButton.pressedBackground");
        return c != null ? c : new Color(0xCFCFCF);
      }
    }

    public static final class Popup {
      public static final class Selection {
        public static final JBValue ARC = new JBValue(8);
        public static final JBValue LEFT_RIGHT_INSET = new JBValue(12);
      }
    }

    /** A scaled size (scale 1 here). */
    public static final class JBValue {
      private final int value;

      public JBValue(int value) {
        this.value = value;
      }

      public int get() {
        return value;
      }

      public float getFloat() {
        return value;
      }
    }

    public static final class MainToolbar {
      public static final class Dropdown {
        public static java.awt.Insets borderInsets() {
          return new java.awt.Insets(3, 8, 3, 8);
        }
      }

      public static final class Button {
        public static JBValue hoverArc() {
          return new JBValue(12);
        }
      }
    }

    public static final class LicenseDialog {
      public static final class LicenseServer {
        public static Color getSeparatorColor() {
          return LicenseDialog.getSeparatorColor();
        }
      }

      public static Color getSeparatorColor() {
        Color c = UIManager.getColor("LicenseDialog.separatorColor");
        return c != null ? c : new Color(0xEBECF0);
      }
    }

    public static final class Validator {
      public static Color errorBackgroundColor() {
        Color c = UIManager.getColor("ValidationTooltip.errorBackground");
        return c != null ? c : new Color(0xF7E6E6);
      }

      public static Color errorBorderColor() {
        Color c = UIManager.getColor("ValidationTooltip.errorBorderColor");
        return c != null ? c : new Color(0xE0A8A9);
      }
    }
  }

  public static final class Fonts {
    public static java.awt.Font label() {
      java.awt.Font font = UIManager.getFont("Label.font");
      return font != null ? font : new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 13);
    }

    public static java.awt.Font smallFont() {
      java.awt.Font font = label();
      return font.deriveFont(Math.max(font.getSize2D() - 2f, 9f));
    }
  }
}
