// Stand-in for the host platform's class: the plug-ins that are loaded.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginManagerCore {
  private static final Map<PluginId, IdeaPluginDescriptor> plugins = new ConcurrentHashMap<>();

  /** Completed with the loaded plug-ins once the platform has initialised them. */
  public static final kotlinx.coroutines.CompletableDeferred<PluginSet> initPluginFuture =
    kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);

  private PluginManagerCore() {
  }

  public static void register(IdeaPluginDescriptor descriptor) {
    plugins.put(descriptor.getPluginId(), descriptor);
  }

  public static boolean isPluginInstalled(PluginId id) {
    return plugins.containsKey(id);
  }

  public static IdeaPluginDescriptor getPlugin(PluginId id) {
    return id == null ? null : plugins.get(id);
  }
}
