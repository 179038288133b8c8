package com.intellij.ide.remote.ui;

import com.intellij.ide.consent.LoginManager;

import javax.swing.JPanel;

/**
 * The footer of the consent panel, bound to the login session.
 */
public final class ConsentFooter extends JPanel {
  private final LoginManager session;

  public ConsentFooter(LoginManager session, long key) {
    this.session = session;
  }
}
