// Stand-in for the host platform's usage collector of toolbar clicks: counts them per place.
package com.intellij.internal.statistic.collectors.fus.ui.persistence;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.DataContext;

import java.awt.event.InputEvent;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ToolbarClicksCollector {
  private static final Map<String, Integer> CLICKS = new ConcurrentHashMap<>();

  public static void record(AnAction action, String place, InputEvent event, DataContext dataContext) {
    CLICKS.merge(place, 1, Integer::sum);
  }

  public static int getClicks(String place) {
    return CLICKS.getOrDefault(place, 0);
  }
}
