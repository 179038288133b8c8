package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Treats closing the consent dialog's window as cancelling the dialog.
 */
final class DialogCloseListener extends WindowAdapter {
  private final DialogWrapper dialog;

  DialogCloseListener(DialogWrapper dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    dialog.doCancelAction();
  }
}
