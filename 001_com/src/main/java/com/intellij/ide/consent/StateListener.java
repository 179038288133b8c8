package com.intellij.ide.consent;

/**
 * Told when the login state changes.
 */
@FunctionalInterface
interface StateListener {
  void stateChanged(RemoteSessionState newState);
}
