// Stand-in for the host platform's class: the one application; holds app services, extensions and the descriptor's project-level entries.
// Members added to Application or ComponentManager must be implemented here too.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import com.intellij.serviceContainer.ComponentManagerImpl;

import javax.swing.SwingUtilities;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApplicationImpl extends ComponentManagerImpl implements Application {
  private final boolean unitTestMode;
  private final Map<String, List<Object>> extensions = new ConcurrentHashMap<>();
  private final Map<String, String> projectServices = new ConcurrentHashMap<>();
  private final List<String> preloadedProjectServices = new CopyOnWriteArrayList<>();
  private final List<String[]> projectListeners = new CopyOnWriteArrayList<>();

  private final com.intellij.openapi.util.UserDataHolderBase userData = new com.intellij.openapi.util.UserDataHolderBase();

  @Override
  public <T> T getUserData(com.intellij.openapi.util.Key<T> key) {
    return userData.getUserData(key);
  }

  @Override
  public <T> void putUserData(com.intellij.openapi.util.Key<T> key, T value) {
    userData.putUserData(key, value);
  }

  public ApplicationImpl(boolean unitTestMode) {
    this.unitTestMode = unitTestMode;
    registerService("com.intellij.openapi.project.ProjectManager", "com.intellij.openapi.project.ProjectManager");
    registerService("com.intellij.openapi.actionSystem.ActionManager", "com.intellij.openapi.actionSystem.ActionManager");
    registerService("com.intellij.openapi.editor.EditorFactory", "com.intellij.openapi.editor.EditorFactory");
    registerService("com.jetbrains.rd.platform.codeWithMe.auth.AuthenticationProvider", "com.jetbrains.rd.platform.codeWithMe.auth.AuthenticationProvider");
    registerService("com.jetbrains.rd.platform.codeWithMe.session.ClientSessionProperties", "com.jetbrains.rd.platform.codeWithMe.session.ClientSessionProperties");
    registerService("com.jetbrains.rdclient.daemon.components.FrontendHighlighterRegistrationHost", "com.jetbrains.rdclient.daemon.components.FrontendHighlighterRegistrationHost");
    registerProjectService("com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager", "com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager");
  }

  /** Adds an instance to the extension point named {@code extensionPoint} (qualified, e.g. {@code com.intellij.postStartupActivity}). */
  public void addExtension(String extensionPoint, Object extension) {
    extensions.computeIfAbsent(extensionPoint, k -> new CopyOnWriteArrayList<>()).add(extension);
  }

  public List<Object> getExtensions(String extensionPoint) {
    return new ArrayList<>(extensions.getOrDefault(extensionPoint, List.of()));
  }

  public void registerProjectService(String serviceInterface, String implementation) {
    projectServices.put(serviceInterface, implementation);
  }

  /** As above; a {@code preload} service is created when its project opens. */
  public void registerProjectService(String serviceInterface, String implementation, boolean preload) {
    registerProjectService(serviceInterface, implementation);
    if (preload) preloadedProjectServices.add(serviceInterface);
  }

  public Map<String, String> getProjectServices() {
    return projectServices;
  }

  /** The interfaces of the project services created when their project opens. */
  public List<String> getPreloadedProjectServices() {
    return preloadedProjectServices;
  }

  /** A project listener of the descriptor: {listener class, topic (listener interface) class}. */
  public void registerProjectListener(String listenerClass, String topicClass) {
    projectListeners.add(new String[]{listenerClass, topicClass});
  }

  public List<String[]> getProjectListeners() {
    return projectListeners;
  }

  @Override
  public void invokeLater(Runnable runnable) {
    SwingUtilities.invokeLater(runnable);
  }

  @Override
  public boolean isDispatchThread() {
    return SwingUtilities.isEventDispatchThread();
  }

  @Override
  public boolean isUnitTestMode() {
    return unitTestMode;
  }

  @Override
  public boolean isHeadlessEnvironment() {
    return GraphicsEnvironment.isHeadless();
  }
}
