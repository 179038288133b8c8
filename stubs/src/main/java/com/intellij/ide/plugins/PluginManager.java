// Stand-in for the host platform's class: keeps which plug-ins are enabled.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginManager {
  private static final PluginManager INSTANCE = new PluginManager();
  private final Set<PluginId> disabled = ConcurrentHashMap.newKeySet();
  private final java.util.List<IdeaPluginDescriptor> plugins = new java.util.concurrent.CopyOnWriteArrayList<>();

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

  private static final java.util.Map<ClassLoader, com.intellij.openapi.extensions.PluginDescriptor> byLoader =
    new java.util.concurrent.ConcurrentHashMap<>();

  /** Records which plug-in the classes of {@code loader} belong to. */
  public static void registerPluginClassLoader(ClassLoader loader, com.intellij.openapi.extensions.PluginDescriptor descriptor) {
    byLoader.put(loader, descriptor);
  }

  /** The plug-in whose class loader loaded {@code aClass}, or null when it belongs to none known. */
  public static com.intellij.openapi.extensions.PluginDescriptor getPluginByClass(Class<?> aClass) {
    ClassLoader loader = aClass == null ? null : aClass.getClassLoader();
    return loader == null ? null : byLoader.get(loader);
  }

  /** The loaded plug-ins, in the order they were added. */
  public static IdeaPluginDescriptor[] getPlugins() {
    return INSTANCE.plugins.toArray(new IdeaPluginDescriptor[0]);
  }

  /** Records a loaded plug-in (done by whoever loads the plug-ins). */
  public static void addPlugin(IdeaPluginDescriptor descriptor) {
    INSTANCE.plugins.add(descriptor);
  }
}
