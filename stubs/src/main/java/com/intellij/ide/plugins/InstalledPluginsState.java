// Stand-in for the host platform's class: the plug-ins installed in this run.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class InstalledPluginsState {
  private static final InstalledPluginsState instance = new InstalledPluginsState();
  private final Set<PluginId> installed = ConcurrentHashMap.newKeySet();

  public static InstalledPluginsState getInstance() {
    return instance;
  }

  public void onPluginInstall(PluginId id) {
    installed.add(id);
  }

  public boolean wasInstalled(PluginId id) {
    return installed.contains(id);
  }
}
