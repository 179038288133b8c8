// Stand-in for the host platform's class: a themed text area.
package com.intellij.ui.components;

import javax.swing.JTextArea;

public class JBTextArea extends JTextArea {
  public JBTextArea() {
  }
}
