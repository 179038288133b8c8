// Stand-in for the host platform's class: the outcome of an action, done or rejected, with callbacks.
package com.intellij.openapi.util;

import java.util.ArrayList;
import java.util.List;

public class ActionCallback {
  public static final ActionCallback DONE = new ActionCallback();
  public static final ActionCallback REJECTED = new ActionCallback();

  static {
    DONE.setDone();
    REJECTED.setRejected();
  }

  private Boolean done;
  private final List<Runnable> onDone = new ArrayList<>();
  private final List<Runnable> onRejected = new ArrayList<>();

  public synchronized void setDone() {
    if (done != null) return;
    done = true;
    onDone.forEach(Runnable::run);
  }

  public synchronized void setRejected() {
    if (done != null) return;
    done = false;
    onRejected.forEach(Runnable::run);
  }

  public synchronized boolean isDone() {
    return Boolean.TRUE.equals(done);
  }

  public synchronized boolean isRejected() {
    return Boolean.FALSE.equals(done);
  }

  public synchronized ActionCallback doWhenDone(Runnable runnable) {
    if (done == null) onDone.add(runnable); else if (done) runnable.run();
    return this;
  }

  public synchronized ActionCallback doWhenRejected(Runnable runnable) {
    if (done == null) onRejected.add(runnable); else if (!done) runnable.run();
    return this;
  }
}
