package com.intellij.ide.auth.ui.model;

import java.util.concurrent.Executor;

/** Runs the work of licence dialogs on the executor it was made with. */
public final class SessionExecutor implements Executor {
  private final Executor executor;

  public SessionExecutor(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void execute(Runnable command) {
    executor.execute(command);
  }
}
