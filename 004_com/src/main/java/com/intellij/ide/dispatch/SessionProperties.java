package com.intellij.ide.dispatch;

import com.intellij.ide.client.session.ActionContext;
import com.intellij.ide.client.session.ListRenderer;
import com.intellij.ide.consent.dialogs.Connection;
import com.intellij.ide.coroutines.SessionKey;

/** The properties of a licensing view and the renderer of its lists. */
public abstract class SessionProperties {
  protected final ListRenderer renderer;
  protected final SessionKey sessionKey;
  protected final ActionContext actionContext;
  protected final Connection connection;

  protected SessionProperties(long key, ListRenderer renderer) {
    this(null, key, null, null, renderer);
  }

  protected SessionProperties(SessionKey sessionKey, long key, ActionContext actionContext, Connection connection, ListRenderer renderer) {
    this.sessionKey = sessionKey;
    this.actionContext = actionContext;
    this.connection = connection;
    this.renderer = renderer;
  }
}
