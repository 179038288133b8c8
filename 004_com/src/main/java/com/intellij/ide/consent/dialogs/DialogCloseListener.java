package com.intellij.ide.consent.dialogs;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Cancels a consent dialog whose window the user closed. */
class DialogCloseListener extends WindowAdapter {
  private final DialogWrapper dialog;

  DialogCloseListener(DialogWrapper dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    dialog.doCancelAction();
  }
}
