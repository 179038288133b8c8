// Stand-in for the host platform's class: runs requests after a delay until its parent is disposed.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import javax.swing.Timer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Alarm implements Disposable {
  private final List<Timer> timers = new CopyOnWriteArrayList<>();
  private volatile boolean disposed;

  public Alarm(Disposable parent) {
    Disposer.register(parent, this);
  }

  /** Runs {@code request} on the Swing thread after {@code delayMillis}, unless the alarm is disposed first. */
  public void addRequest(Runnable request, int delayMillis) {
    if (disposed) return;
    Timer timer = new Timer(delayMillis, null);
    timer.addActionListener(e -> {
      timers.remove(timer);
      if (!disposed) request.run();
    });
    timer.setRepeats(false);
    timers.add(timer);
    timer.start();
  }

  public void cancelAllRequests() {
    for (Timer timer : timers) timer.stop();
    timers.clear();
  }

  @Override
  public void dispose() {
    disposed = true;
    cancelAllRequests();
  }
}
