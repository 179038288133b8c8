package com.intellij.ide.auth;

import com.intellij.ide.coroutines.ClientView;
import com.intellij.ide.plugininfo.ConnectionHandle;

/** Reports a licensing session's events for the connection it belongs to. */
public final class FeedbackReporter implements ClientView {
  private final ConnectionHandle connection;

  public FeedbackReporter(ConnectionHandle connection, long key) {
    this.connection = connection;
  }
}
