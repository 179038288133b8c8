package com.intellij.ide.feedback.consent;

import com.intellij.ide.license.RemoteResult;

/** The state once the service answered: its result, whether sharing is on, and the band it applies to. */
final class ResultSession extends SessionState {
  private final RemoteResult result;
  private final boolean enabled;
  private final String band;

  ResultSession(SessionProvider provider, RemoteResult result, boolean enabled, long key, String band) {
    super(provider);
    this.result = result;
    this.enabled = enabled;
    this.band = band;
  }
}
