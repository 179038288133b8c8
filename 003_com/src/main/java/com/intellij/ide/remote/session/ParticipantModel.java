package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/** The model of the sharing panel: the participants of a session and their values. */
public interface ParticipantModel extends ComponentSource {
  /** Starts sharing the session; completes when sharing has started or failed. */
  CompletionStage startSharing();
}
