// Stand-in for the host platform's class: a unit of work for a MergingUpdateQueue, identified by an object.
package com.intellij.util.ui.update;

public abstract class Update implements Runnable {
  private final Object identity;

  public Update(Object identity) {
    this.identity = identity;
  }

  public Object getIdentity() {
    return identity;
  }

  /** Whether this pending update makes {@code update} needless (then {@code update} is dropped). */
  public boolean canEat(Update update) {
    return false;
  }
}
