package com.intellij.ide.consent;

import com.intellij.ide.remote.proxy.Callback;
import com.intellij.ide.remote.proxy.ProductInfo;
import com.intellij.ide.remote.proxy.RemoteSession;
import com.intellij.ide.remote.proxy.RequestContext;

/**
 * Passes the user's login and consent answers to the session or the client state they were asked
 * for.
 */
public final class ConsentBridge implements LoginManager {
  private final Object target;
  private final Object context;

  public ConsentBridge(RemoteSession session, ProductInfo product) {
    this.target = session;
    this.context = product;
  }

  public ConsentBridge(RequestContext requestContext, Callback callback) {
    this.target = requestContext;
    this.context = callback;
  }
}
