// Stand-in for the host platform's class: an animated (progress) icon.
package com.intellij.ui;

import javax.swing.Icon;
import java.awt.Component;
import java.awt.Graphics;

public class AnimatedIcon implements Icon {
  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
  }

  @Override
  public int getIconWidth() {
    return 16;
  }

  @Override
  public int getIconHeight() {
    return 16;
  }

  public static class Default extends AnimatedIcon {
    public static final AnimatedIcon INSTANCE = new Default();
  }
}
