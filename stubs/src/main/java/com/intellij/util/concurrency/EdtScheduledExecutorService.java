// Stand-in for the host platform's class: a scheduler whose tasks run on the Swing event thread.
package com.intellij.util.concurrency;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;

public final class EdtScheduledExecutorService extends ScheduledThreadPoolExecutor {
  private static final EdtScheduledExecutorService INSTANCE = new EdtScheduledExecutorService();

  private EdtScheduledExecutorService() {
    super(1, r -> {
      Thread thread = new Thread(r, "EDT scheduler");
      thread.setDaemon(true);
      return thread;
    });
  }

  public static EdtScheduledExecutorService getInstance() {
    return INSTANCE;
  }

  @Override
  public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    return super.schedule(() -> SwingUtilities.invokeLater(command), delay, unit);
  }
}
