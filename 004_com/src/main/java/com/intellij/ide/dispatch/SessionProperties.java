package com.intellij.ide.dispatch;

import com.intellij.ide.client.session.ActionContext;
import com.intellij.ide.client.session.ListRenderer;
import com.intellij.ide.consent.dialogs.Connection;
import com.intellij.ide.coroutines.SessionKey;
import com.intellij.ide.session.view.PanelState;

/** The properties of a licensing view and the renderer of its lists. */
public abstract class SessionProperties {
  protected final ListRenderer renderer;
  protected final SessionKey sessionKey;
  protected final ActionContext actionContext;
  protected final Connection connection;
  protected final PanelState panelState;

  protected SessionProperties(long key, ListRenderer renderer) {
    this(null, key, null, null, renderer, null);
  }

  protected SessionProperties(long key, PanelState panelState) {
    this(null, key, null, null, null, panelState);
  }

  protected SessionProperties(SessionKey sessionKey, long key, ActionContext actionContext, Connection connection, ListRenderer renderer) {
    this(sessionKey, key, actionContext, connection, renderer, null);
  }

  private SessionProperties(SessionKey sessionKey, long key, ActionContext actionContext, Connection connection, ListRenderer renderer,
                            PanelState panelState) {
    this.panelState = panelState;
    this.sessionKey = sessionKey;
    this.actionContext = actionContext;
    this.connection = connection;
    this.renderer = renderer;
  }
}
