// Stand-in for the host platform's class: creates scroll panes.
package com.intellij.ui;

import javax.swing.JScrollPane;
import java.awt.Component;

public final class ScrollPaneFactory {
  public static JScrollPane createScrollPane(Component view) {
    return new JScrollPane(view);
  }

  public static JScrollPane createScrollPane(Component view, boolean withoutBorder) {
    JScrollPane pane = new JScrollPane(view);
    if (withoutBorder) pane.setBorder(null);
    return pane;
  }
}
