// Stand-in for the host platform's service: whether the user allowed sending usage statistics.
package com.intellij.internal.statistic.persistence;

public class UsageStatisticsPersistenceComponent {
  private static final UsageStatisticsPersistenceComponent INSTANCE = new UsageStatisticsPersistenceComponent();
  private volatile boolean allowed;

  public static UsageStatisticsPersistenceComponent getInstance() {
    return INSTANCE;
  }

  public boolean isAllowed() {
    return allowed;
  }

  public void setAllowed(boolean allowed) {
    this.allowed = allowed;
  }
}
