// Stand-in for the host platform's class: a panel with a border layout and helpers to add to its sides.
package com.intellij.util.ui.components;

import javax.swing.JComponent;
import javax.swing.JPanel;
import java.awt.BorderLayout;

public class BorderLayoutPanel extends JPanel {
  public BorderLayoutPanel() {
    super(new BorderLayout());
  }

  public BorderLayoutPanel addToTop(JComponent component) {
    add(component, BorderLayout.NORTH);
    return this;
  }

  public BorderLayoutPanel addToCenter(JComponent component) {
    add(component, BorderLayout.CENTER);
    return this;
  }
}
