package com.intellij.ide.codewithme.ui;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The prompt shown at start-up when an agreement is still pending for the given state.
 */
final class Z extends DialogWrapper {
  private final i state;
  private final JPanel content = new JPanel();

  Z(long key, i state) {
    super(false);
    this.state = state;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return content;
  }
}
