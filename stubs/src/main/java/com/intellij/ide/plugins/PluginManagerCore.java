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

  /** The one instance, for the members called on it. */
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();

  private PluginManagerCore() {
  }

  /** Whether the plug-ins have been loaded (initPluginFuture is completed). */
  public static boolean arePluginsInitialized() {
    return initPluginFuture.isCompleted();
  }

  /** The registered plug-ins. */
  public static IdeaPluginDescriptor[] getPlugins() {
    return plugins.values().toArray(new IdeaPluginDescriptor[0]);
  }

  /** The enabled plug-ins, once they are loaded. */
  public java.util.concurrent.CompletableFuture<java.util.List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return kotlinx.coroutines.future.FutureKt.asCompletableFuture(initPluginFuture).thenApply(set -> {
      java.util.List<IdeaPluginDescriptor> enabled = new java.util.ArrayList<>();
      for (IdeaPluginDescriptor descriptor : set.getAllPlugins()) {
        if (descriptor.isEnabled()) enabled.add(descriptor);
      }
      return enabled;
    });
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
