package com.intellij.ide.client.session;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The frame that warns the user before a shared session is opened through a proxy. */
class ProxyWarningDialog extends DialogWrapper {
  private final SharingSession session;
  private final JPanel content = new JPanel();

  ProxyWarningDialog(long key, SharingSession session) {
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
