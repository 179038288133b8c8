package com.intellij.ide.auth;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/** The row of action buttons a licence dialog model fills. */
final class ActionBar extends JPanel {
  ActionBar() {
    super(new FlowLayout(FlowLayout.RIGHT));
  }
}
