// Stand-in for the host platform's class: a point given relative to a component.
package com.intellij.ui.awt;

import java.awt.Component;
import java.awt.Point;

public class RelativePoint {
  private final Component component;
  private final Point point;

  public RelativePoint(Component component, Point point) {
    this.component = component;
    this.point = point;
  }

  /** A point on the screen. */
  public RelativePoint(Point screenPoint) {
    this(null, screenPoint);
  }

  public Component getComponent() {
    return component;
  }

  public Point getPoint() {
    return point;
  }
}
