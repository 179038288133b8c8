package com.intellij.ide.session;

/**
 * The id of the client's licensing session, shared by the ticket proxies of the process.
 */
public final class SessionContext {
  private static final SessionContext INSTANCE = new SessionContext();

  private volatile Object value;

  private SessionContext() {
  }

  public static SessionContext getInstance() {
    return INSTANCE;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }
}
