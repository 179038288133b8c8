/*
 * Panel that stacks exactly two children, expecting at least two: the second keeps its preferred
 * height below the first, which gets its preferred height capped to fit.
 */
package com.intellij.ide.codewithme.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

class LayoutPanel extends JPanel {
  final ToolbarOwner owner;

  LayoutPanel(ToolbarOwner toolbarOwner) {
    owner = toolbarOwner;
  }

  @Override
  public void doLayout() {
    Dimension size = getSize();
    int width = size.width;
    int height = size.height;
    Component headerComponent = getComponent(0);
    Component footerComponent = getComponent(1);
    int footerHeight = footerComponent.getPreferredSize().height;
    // Example: panel height 100, footer 30 and header preferred 90 give a header of 70 and a
    // footer starting at y 70.
    int headerHeight = Integer.min(height - footerHeight, headerComponent.getPreferredSize().height);
    headerComponent.setBounds(0, 0, width, headerHeight);
    footerComponent.setBounds(0, headerHeight, width, footerHeight);
  }
}
