package com.intellij.ide.codewithme.ui;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The main start-up dialog, shown for the given state; its content is filled in through the state.
 */
final class S extends O {
  private final i state;
  private final JPanel content = new JPanel();

  S(long key, i state) {
    this.state = state;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return content;
  }
}
