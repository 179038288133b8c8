// Stand-in for the host platform's class: a label.
package com.intellij.ui.components;

import javax.swing.Icon;
import javax.swing.JLabel;

public class JBLabel extends JLabel {
  public JBLabel() {
  }

  public JBLabel(Icon icon) {
    super(icon);
  }

  public JBLabel(String text) {
    super(text);
  }
}
