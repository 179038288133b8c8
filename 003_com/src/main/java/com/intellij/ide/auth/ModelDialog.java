package com.intellij.ide.auth;

import com.intellij.ide.remote.session.DialogModel;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The dialog of a licence list; its model fills the content panel. */
final class ModelDialog extends DialogWrapper {
  private final DialogModel model;
  private final Context context;
  private final JPanel content = new JPanel(new BorderLayout());

  ModelDialog(DialogModel model, long key, Context context) {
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
