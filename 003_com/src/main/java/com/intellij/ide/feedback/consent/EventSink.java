package com.intellij.ide.feedback.consent;

/** Receives the data-sharing settings each time they are dispatched. */
public interface EventSink {
  void settingsChanged(ResponseField settings);
}
