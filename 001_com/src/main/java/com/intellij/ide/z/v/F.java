package com.intellij.ide.z.v;

import com.intellij.ide.AppLifecycleListener;

/**
 * Runs its runnable once the application has started.
 */
final class F implements AppLifecycleListener {
  private final Runnable runnable;

  F(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void appStarted() {
    runnable.run();
  }
}
