package com.intellij.ide.feedback.consent;

import com.intellij.ide.license.SyncError;

/**
 * The state of a data-sharing settings session of a {@link SessionProvider}. A state that does not
 * follow the service ignores its answers, is writable and has nothing to refresh or announce.
 */
public abstract class SessionState {
  protected final SessionProvider provider;

  protected SessionState(SessionProvider provider) {
    this.provider = provider;
  }

  /** Takes the service's answer (an error) into this state. */
  protected void applyState(long key, SyncError state) {
  }

  public boolean isReadOnly(long key) {
    return false;
  }

  public void refresh(long key) {
  }

  /** Tells the provider's listeners that this state changed. */
  void fireChanged(long key) {
  }
}
