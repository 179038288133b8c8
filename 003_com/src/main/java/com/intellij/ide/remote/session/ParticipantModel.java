package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/**
 * The model of the sharing panel: the participants of a session and their values, kept as named
 * flags that are sent to the host.
 */
public interface ParticipantModel extends ComponentSource {
  /** Starts sharing the session by sending the current flags; completes when sharing has started or failed. */
  default CompletionStage startSharing() {
    return flushAsync();
  }

  CompletionStage<Void> flushAsync();

  void setFlag(long key, String name, boolean value);

  boolean isFlagSet(String name, long key);

  boolean isAvailable(long key);
}
