// Stand-in for the host platform's class: keeps which plug-ins are enabled.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginManager {
  private static final PluginManager INSTANCE = new PluginManager();
  private final Set<PluginId> disabled = ConcurrentHashMap.newKeySet();

  public static PluginManager getInstance() {
    return INSTANCE;
  }

  public boolean enablePlugin(PluginId id) {
    return disabled.remove(id);
  }

  public boolean disablePlugin(PluginId id) {
    return disabled.add(id);
  }

  public static boolean isDisabled(PluginId id) {
    return INSTANCE.disabled.contains(id);
  }
}
