package com.intellij.ide.client.session;

import com.intellij.ide.AppLifecycleListener;

/** Runs its runnable when the application has started. */
class RunOnAppStartedListener implements AppLifecycleListener {
  private final Runnable runnable;

  RunOnAppStartedListener(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void appStarted() {
    runnable.run();
  }
}
