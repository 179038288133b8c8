package com.intellij.ide.auth;

import com.intellij.openapi.Disposable;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** The options panel of a licence confirmation dialog; disposed with the dialog. */
class SettingsPanel extends JPanel implements Disposable {
  private final Context callback;
  private final ConfirmationDialog dialog;

  SettingsPanel(long key, Context callback, ConfirmationDialog dialog) {
    super(new BorderLayout());
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override
  public void dispose() {
    removeAll();
  }
}
