package com.intellij.ide.auth;

import javax.swing.JButton;

/** A licence confirmation dialog as its presenter drives it. */
interface ConfirmationView {
  void showWithSplash(long key);

  void setConfirmed(long key, boolean confirmed);

  void setInfoText(long key, String text);

  JButton getOkButton();
}
