// Stand-in for the host platform's class: the application's own icon and other UI helpers.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public final class AppUIUtil {
  private AppUIUtil() {
  }

  /** The application icon at the given size; this stand-in has no icon file, so it is a blank image. */
  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    int scaled = (int) Math.round(size * context.getScale());
    return new ImageIcon(new BufferedImage(scaled, scaled, BufferedImage.TYPE_INT_ARGB));
  }

  /** The fractional-metrics hint of UI components (off unless `ui.fractional.metrics` is "true"). */
  public static Object getAdjustedFractionalMetricsValue() {
    return "true".equals(System.getProperty("ui.fractional.metrics")) ? java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_ON
                                                                      : java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
  }
}
