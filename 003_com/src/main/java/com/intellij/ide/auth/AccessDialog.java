package com.intellij.ide.auth;

import com.intellij.ide.remote.session.ActionModel;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The dialog of a licence wizard step; its model fills the content panel. */
final class AccessDialog extends DialogWrapper {
  private final ActionModel model;
  private final Context context;
  private final JPanel content = new JPanel(new BorderLayout());

  AccessDialog(ActionModel model, long keyHigh, Context context, short keyLow) {
    super(true);
    this.model = model;
    this.context = context;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return content;
  }
}
