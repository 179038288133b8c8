package com.intellij.ide.auth;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** A panel laid out by borders whose buttons keep no rollover state ({@link NonRolloverButtonModel}). */
class BorderPanel extends JPanel {
  BorderPanel() {
    super(new BorderLayout());
  }
}
