package com.intellij.ide.consent;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * Shows the page of the consent panel that belongs to the login state.
 */
final class ShowPageHandler implements StateListener {
  final ConsentPanel panel;
  private final CardLayout layout;
  private final JPanel pages;

  ShowPageHandler(ConsentPanel panel, CardLayout layout, JPanel pages) {
    this.panel = panel;
    this.layout = layout;
    this.pages = pages;
  }

  @Override
  public void stateChanged(RemoteSessionState newState) {
    layout.show(pages, newState.name());
  }
}
