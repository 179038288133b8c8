package com.intellij.ide.feedback.consent;

import com.intellij.ide.feedback.license.PendingRequest;

/** The state while a settings request to the service is under way. */
final class ConnectedSession extends SessionState {
  private final PendingRequest pending;

  ConnectedSession(SessionProvider provider, PendingRequest pending) {
    super(provider);
    this.pending = pending;
  }
}
