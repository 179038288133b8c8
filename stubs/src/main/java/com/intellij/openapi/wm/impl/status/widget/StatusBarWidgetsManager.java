// Stand-in for the host platform's project service: updates the status bar widgets made by a factory; here it counts the updates.
package com.intellij.openapi.wm.impl.status.widget;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatusBarWidgetsManager {
  private final Map<Class<?>, Integer> updates = new ConcurrentHashMap<>();

  public void updateWidget(Class<?> factoryClass) {
    updates.merge(factoryClass, 1, Integer::sum);
  }

  public int getUpdateCount(Class<?> factoryClass) {
    return updates.getOrDefault(factoryClass, 0);
  }
}
