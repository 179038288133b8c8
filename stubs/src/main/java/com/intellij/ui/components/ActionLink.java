// Stand-in for the host platform's class: a button drawn as a link.
package com.intellij.ui.components;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ActionLink extends JButton {
  public ActionLink(String text, ActionListener listener) {
    super(text);
    setBorderPainted(false);
    setContentAreaFilled(false);
    addActionListener(listener);
  }
}
