// Stand-in for the host platform's class: keeps the plug-in state listeners and tells them of each install and uninstall.
package com.intellij.ide.plugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginStateManager {
  private static final List<PluginStateListener> listeners = new CopyOnWriteArrayList<>();

  private PluginStateManager() {
  }

  public static void addStateListener(PluginStateListener listener) {
    listeners.add(listener);
  }

  public static void removeStateListener(PluginStateListener listener) {
    listeners.remove(listener);
  }

  /** The plug-in manager's call once [descriptor] is installed ([installed] true) or uninstalled. */
  public static void fireState(IdeaPluginDescriptor descriptor, boolean installed) {
    for (PluginStateListener listener : listeners) {
      if (installed) listener.install(descriptor);
      else listener.uninstall(descriptor);
    }
  }
}
