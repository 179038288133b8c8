package com.intellij.ide.client.session;

/** Handles the user's request to see a shared session. */
public interface ActionHandler {
  void showSessionDialog(long seed, SharingSession session);
}
