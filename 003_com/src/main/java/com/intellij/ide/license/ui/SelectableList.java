package com.intellij.ide.license.ui;

import com.intellij.ide.auth.Context;
import com.intellij.ui.components.JBList;

import javax.swing.DefaultListModel;

/** The list of licences of a licence list panel. */
final class SelectableList extends JBList {
  private final Context context;

  @SuppressWarnings("unchecked")
  SelectableList(long key, DefaultListModel model, Context context) {
    super(model);
    this.context = context;
  }
}
