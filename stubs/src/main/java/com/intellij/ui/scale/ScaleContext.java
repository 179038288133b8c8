// Stand-in for the host platform's class: the scale a UI element is painted at (always 1 here).
package com.intellij.ui.scale;

public final class ScaleContext {
  private final double scale;

  private ScaleContext(double scale) {
    this.scale = scale;
  }

  public static ScaleContext create() {
    return new ScaleContext(1.0);
  }

  public double getScale() {
    return scale;
  }
}
