package com.intellij.ide.client.session;

import com.intellij.ide.consent.dialogs.Connection;
import com.intellij.ide.coroutines.SessionKey;

/** The client of a remote licensing session: it talks over a connection for a user in a context. */
public class RemoteSessionClient {
  private final Connection connection;
  private final ActionContext context;
  private final SessionKey sessionKey;

  public RemoteSessionClient(Connection connection, ActionContext context, SessionKey sessionKey, long key) {
    this.connection = connection;
    this.context = context;
    this.sessionKey = sessionKey;
  }

  public Connection getConnection() {
    return connection;
  }

  public ActionContext getContext() {
    return context;
  }

  public SessionKey getSessionKey() {
    return sessionKey;
  }
}
