// Stand-in for the host platform's class: runs queued updates on the Swing thread once no new one came for a time span, merging alike ones.
package com.intellij.util.ui.update;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import java.util.ArrayList;
import java.util.List;

public class MergingUpdateQueue {
  /** Run the updates whatever component is showing. */
  public static final JComponent ANY_COMPONENT = new JComponent() {
  };

  private final String name;
  private final List<Update> pending = new ArrayList<>();
  private final boolean active;
  private volatile int mergingTimeSpan;
  private Timer timer;

  public MergingUpdateQueue(String name, int mergingTimeSpan, boolean isActive, JComponent modalityStateComponent) {
    this.name = name;
    this.mergingTimeSpan = mergingTimeSpan;
    this.active = isActive;
  }

  public void setMergingTimeSpan(int mergingTimeSpan) {
    this.mergingTimeSpan = mergingTimeSpan;
  }

  public int getMergingTimeSpan() {
    return mergingTimeSpan;
  }

  /** Adds {@code update} (unless a pending one eats it; pending ones it eats are dropped) and restarts the time span. */
  public void queue(Update update) {
    synchronized (pending) {
      for (Update old : pending) {
        if (old.canEat(update)) return;
      }
      pending.removeIf(update::canEat);
      pending.add(update);
    }
    if (active) SwingUtilities.invokeLater(this::restartTimer);
  }

  private void restartTimer() {
    if (timer != null) timer.stop();
    timer = new Timer(mergingTimeSpan, e -> flush());
    timer.setRepeats(false);
    timer.start();
  }

  private void flush() {
    List<Update> toRun;
    synchronized (pending) {
      toRun = new ArrayList<>(pending);
      pending.clear();
    }
    for (Update update : toRun) update.run();
  }

  @Override
  public String toString() {
    return "MergingUpdateQueue " + name;
  }
}
