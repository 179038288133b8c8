// Stand-in for the host platform's class: a list group header with a caption above a line.
package com.intellij.ui;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import java.awt.BorderLayout;
import javax.swing.BorderFactory;

public class GroupHeaderSeparator extends JComponent {
  private final JLabel label = new JLabel();
  private final JSeparator line = new JSeparator(SwingConstants.HORIZONTAL);

  public GroupHeaderSeparator(Insets labelInsets) {
    setLayout(new BorderLayout());
    label.setBorder(BorderFactory.createEmptyBorder(labelInsets.top, labelInsets.left, labelInsets.bottom, labelInsets.right));
    add(line, BorderLayout.NORTH);
    add(label, BorderLayout.CENTER);
  }

  public void setCaption(String caption) {
    label.setText(caption);
  }

  public void setHideLine(boolean hideLine) {
    line.setVisible(!hideLine);
  }

  public void setCaptionCentered(boolean centered) {
    label.setHorizontalAlignment(centered ? SwingConstants.CENTER : SwingConstants.LEADING);
  }
}
