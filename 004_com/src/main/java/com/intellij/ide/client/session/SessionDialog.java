package com.intellij.ide.client.session;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The dialog that shows a shared session and lets the user pick one of its IDE sessions. */
class SessionDialog extends DialogWrapper {
  private final SharingSession session;
  private final JPanel content = new JPanel();

  SessionDialog(long key, SharingSession session) {
    super(true);
    this.session = session;
    init();
  }

  SharingSession getSession() {
    return session;
  }

  @Override
  protected JComponent createCenterPanel() {
    return content;
  }
}
