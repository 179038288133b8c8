// Stand-in for the host platform's project service: updates the status bar widgets made by a factory; here it counts the
// updates, and the first update of a registered factory (statusBarWidgetFactory extension) makes its widget for the project.
package com.intellij.openapi.wm.impl.status.widget;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.StatusBarWidget;
import com.intellij.openapi.wm.StatusBarWidgetFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatusBarWidgetsManager {
  private static final ExtensionPointName<StatusBarWidgetFactory> FACTORIES = new ExtensionPointName<>("com.intellij.statusBarWidgetFactory");
  private final Project project;
  private final Map<Class<?>, Integer> updates = new ConcurrentHashMap<>();
  private final Map<Class<?>, StatusBarWidget> widgets = new ConcurrentHashMap<>();

  public StatusBarWidgetsManager(Project project) {
    this.project = project;
  }

  public void updateWidget(Class<?> factoryClass) {
    updates.merge(factoryClass, 1, Integer::sum);
    for (StatusBarWidgetFactory factory : FACTORIES.getExtensionList()) {
      if (factoryClass.isInstance(factory)) widgets.computeIfAbsent(factoryClass, k -> factory.createWidget(project));
    }
  }

  public int getUpdateCount(Class<?> factoryClass) {
    return updates.getOrDefault(factoryClass, 0);
  }
}
