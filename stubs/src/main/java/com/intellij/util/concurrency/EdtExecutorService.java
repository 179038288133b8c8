// Stand-in for the host platform's class: an executor that runs its tasks on the Swing thread.
package com.intellij.util.concurrency;

import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

public final class EdtExecutorService implements Executor {
  private static final EdtExecutorService INSTANCE = new EdtExecutorService();

  public static EdtExecutorService getInstance() {
    return INSTANCE;
  }

  @Override
  public void execute(Runnable command) {
    if (SwingUtilities.isEventDispatchThread()) command.run();
    else SwingUtilities.invokeLater(command);
  }
}
