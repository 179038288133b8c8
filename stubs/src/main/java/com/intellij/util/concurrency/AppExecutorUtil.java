// Stand-in for the host platform's class: the application's shared thread pools.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AppExecutorUtil {
  private static final ThreadFactory DAEMONS = runnable -> {
    Thread thread = new Thread(runnable, "ApplicationPool");
    thread.setDaemon(true);
    return thread;
  };
  private static final ScheduledExecutorService SCHEDULED = Executors.newScheduledThreadPool(2, DAEMONS);
  private static final ExecutorService POOL = Executors.newCachedThreadPool(DAEMONS);

  private AppExecutorUtil() {
  }

  public static ExecutorService getAppExecutorService() {
    return POOL;
  }

  public static ScheduledExecutorService getAppScheduledExecutorService() {
    return SCHEDULED;
  }
}
