// Stand-in for the host platform's class: the progress indicator of the running task, per thread.
package com.intellij.openapi.progress;

public class ProgressManager {
  private static final ThreadLocal<ProgressIndicator> CURRENT = new ThreadLocal<>();

  public static ProgressIndicator getGlobalProgressIndicator() {
    return CURRENT.get();
  }

  /** Runs {@code task} with {@code indicator} as the current indicator of this thread. */
  public static <T> T runWithIndicator(ProgressIndicator indicator, java.util.function.Supplier<T> task) {
    ProgressIndicator previous = CURRENT.get();
    CURRENT.set(indicator);
    try {
      return task.get();
    }
    finally {
      CURRENT.set(previous);
    }
  }
}
