// Stand-in for the host platform's class: a horizontal separator with a caption.
package com.intellij.ui;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import java.awt.BorderLayout;
import java.awt.Font;

public class SeparatorWithText extends JPanel {
  private final JLabel label = new JLabel();

  public SeparatorWithText() {
    super(new BorderLayout());
    setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, JBColor.border()));
    add(label, BorderLayout.CENTER);
  }

  public void setCaption(String caption) {
    label.setText(caption);
  }

  public String getCaption() {
    return label.getText();
  }

  public void setCaptionCentered(boolean centered) {
    label.setHorizontalAlignment(centered ? SwingConstants.CENTER : SwingConstants.LEADING);
  }

  @Override
  public void setFont(Font font) {
    super.setFont(font);
    if (label != null) label.setFont(font);
  }
}
