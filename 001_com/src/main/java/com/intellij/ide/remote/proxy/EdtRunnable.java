package com.intellij.ide.remote.proxy;

import com.intellij.ide.codewithme.ui.TrialListener;
import com.intellij.openapi.application.ApplicationManager;

import java.util.concurrent.Future;

/**
 * Runs on the Swing thread once a request is done: when the future completed normally the listener
 * is told.
 */
final class EdtRunnable implements Runnable {
  private final Future future;
  private final TrialListener listener;

  EdtRunnable(Future future, TrialListener listener) {
    this.future = future;
    this.listener = listener;
  }

  @Override
  public void run() {
    if (future.isDone() && !future.isCancelled()) {
      listener.onStarted(ApplicationManager.getApplication());
    }
  }
}
