package com.intellij.ide.auth;

import com.intellij.openapi.application.Application;

/**
 * Work to run once the application is ready; {@link #sendTicket} is its other callback, called
 * instead when the application is already disposed.
 */
public interface CompletionHandler {
  void run(Application application);

  default void sendTicket(long keyHigh, short keyLow) {
  }
}
