// Stand-in for the host platform's class: a plain working version of the members this plug-in calls.
package com.intellij.util.concurrency;

/** A counter that {@link #waitFor()} waits on until it is back at zero. */
public class Semaphore {
  private int permits;

  public synchronized void down() {
    permits++;
  }

  public synchronized void up() {
    if (permits > 0 && --permits == 0) notifyAll();
  }

  public synchronized void waitFor() {
    while (permits > 0) {
      try {
        wait();
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }
}
