package com.intellij.ide.consent.dialogs;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** Asks for a consent over a connection to the account. */
class ConnectionDialog extends DialogWrapper {
  private final Connection connection;
  private final ConsentRequest request;

  ConnectionDialog(long keyHigh, Connection connection, ConsentRequest request, String title, char keyLow) {
    super(true);
    this.connection = connection;
    this.request = request;
    setTitle(title);
    init();
  }

  Connection getConnection() {
    return connection;
  }

  ConsentRequest getRequest() {
    return request;
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel();
  }
}
