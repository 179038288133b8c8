package com.intellij.ide.feedback.consent;

/** Told when the data-sharing settings session changes state. */
public interface ChannelListener {
  void stateChanged(SessionState state, long key);
}
