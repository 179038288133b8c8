// Stand-in for the host platform's class: the frames of the open projects; here no frame has a status bar unless one is set.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WindowManager {
  private static final WindowManager INSTANCE = new WindowManager();
  private final Map<Project, StatusBar> statusBars = new ConcurrentHashMap<>();

  public static WindowManager getInstance() {
    return INSTANCE;
  }

  public StatusBar getStatusBar(Project project) {
    return statusBars.get(project);
  }

  public void setStatusBar(Project project, StatusBar statusBar) {
    statusBars.put(project, statusBar);
  }
}
