package com.intellij.ide.codewithme.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;
import javax.swing.JComponent;
import javax.swing.JPanel;
import org.junit.jupiter.api.Test;

class LayoutPanelTest {
  private static JComponent sized(int height) {
    JPanel panel = new JPanel();
    panel.setPreferredSize(new Dimension(10, height));
    return panel;
  }

  private static LayoutPanel layOut(int panelHeight, JComponent header, JComponent footer) {
    LayoutPanel panel = new LayoutPanel(null);
    panel.add(header);
    panel.add(footer);
    panel.setSize(300, panelHeight);
    panel.doLayout();
    return panel;
  }

  @Test
  void headerGetsItsHeightAndFooterFollowsDirectlyUnderIt() {
    JComponent header = sized(100);
    JComponent footer = sized(40);
    layOut(500, header, footer);
    assertEquals(new Rectangle(0, 0, 300, 100), header.getBounds());
    assertEquals(new Rectangle(0, 100, 300, 40), footer.getBounds());
  }

  @Test
  void headerShrinksSoTheFooterKeepsItsFullHeight() {
    JComponent header = sized(100);
    JComponent footer = sized(40);
    layOut(120, header, footer);
    assertEquals(new Rectangle(0, 0, 300, 80), header.getBounds());
    assertEquals(new Rectangle(0, 80, 300, 40), footer.getBounds());
  }
}
