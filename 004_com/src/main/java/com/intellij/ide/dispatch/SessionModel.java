package com.intellij.ide.dispatch;

import java.util.concurrent.CompletionStage;

/** The model of a licensing view: its tips load asynchronously; it keeps named flags. */
public interface SessionModel {
  CompletionStage<Void> loadTipsAsync();

  void setFlag(String flagName, boolean flagValue, long keyPart, char keyTail);

  boolean hasFlag(long keyPart, String flagName, char keyTail);

  boolean readFlag(long keyPart, char keyTail);
}
