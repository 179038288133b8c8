// Stand-in for the host platform's class: an open project with its own services and listeners from the descriptor.
package com.intellij.openapi.project.impl;

import com.intellij.openapi.application.impl.ApplicationImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.serviceContainer.ComponentManagerImpl;
import com.jetbrains.rd.platform.util.ProjectLifetimesKt;

import java.util.Map;

public class ProjectImpl extends ComponentManagerImpl implements Project {
  private final ApplicationImpl application;
  private final String name;
  private final String basePath;
  private volatile boolean open = true;

  public ProjectImpl(ApplicationImpl application, String name, String basePath) {
    this.application = application;
    this.name = name;
    this.basePath = basePath;
    for (Map.Entry<String, String> e : application.getProjectServices().entrySet()) registerService(e.getKey(), e.getValue());
    for (String[] listener : application.getProjectListeners()) {
      try {
        ClassLoader loader = ProjectImpl.class.getClassLoader();
        getMessageBus().subscribe(Class.forName(listener[1], true, loader), instantiate(Class.forName(listener[0], true, loader)));
      }
      catch (Throwable t) {
        Logger.getInstance(ProjectImpl.class).error("project listener " + listener[0] + " not joined", t);
      }
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getBasePath() {
    return basePath;
  }

  @Override
  public boolean isDefault() {
    return application.getService(com.intellij.openapi.project.ProjectManager.class).getDefaultProject() == this;
  }

  @Override
  public boolean isOpen() {
    return open && !isDisposed();
  }

  @Override
  public void dispose() {
    open = false;
    ProjectLifetimesKt.terminateProjectLifetime(this);
    super.dispose();
  }
}
