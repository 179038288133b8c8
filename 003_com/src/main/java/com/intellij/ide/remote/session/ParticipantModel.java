package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/** The data-sharing state of a participant: named flags that are kept and sent to the host, shown by the sharing panel. */
public interface ParticipantModel extends ComponentSource {
  CompletionStage<Void> flushAsync();

  void setFlag(long key, String name, boolean value);

  boolean isFlagSet(String name, long key);

  boolean isAvailable(long key);

  /** Starts sharing: sends the participant's flags to the host; completes when they are sent or sending failed. */
  default CompletionStage startSharing() {
    return flushAsync();
  }
}
