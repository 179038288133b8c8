// Stand-in for the runtime's API entry point; the font metrics accessor measures with the plain AWT font classes.
package com.jetbrains;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;

public final class JBR {
  private JBR() {
  }

  public static FontMetricsAccessor getFontMetricsAccessor() {
    return new FontMetricsAccessor() {
      @Override
      public FontMetrics getMetrics(Font font, FontRenderContext context) {
        java.awt.Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        try {
          g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, context.getAntiAliasingHint());
          g.setRenderingHint(java.awt.RenderingHints.KEY_FRACTIONALMETRICS, context.getFractionalMetricsHint());
          g.setTransform(context.getTransform());
          return g.getFontMetrics(font);
        }
        finally {
          g.dispose();
        }
      }

      @Override
      public float codePointWidth(FontMetrics metrics, int codePoint) {
        return (float)metrics.getFont().getStringBounds(new String(Character.toChars(codePoint)), metrics.getFontRenderContext()).getWidth();
      }
    };
  }
}
