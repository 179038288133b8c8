// Stand-in for the host platform's class: a status bar label.
package com.intellij.openapi.wm.impl.status;

import javax.swing.JLabel;

public class TextPanel extends JLabel {
  public TextPanel() {
  }
}
