// Stand-in for the host platform's class: the set of loaded plug-ins.
package com.intellij.ide.plugins;

import java.util.List;

public final class PluginSet {
  private final List<IdeaPluginDescriptor> allPlugins;

  public PluginSet(List<IdeaPluginDescriptor> allPlugins) {
    this.allPlugins = allPlugins;
  }

  public List<IdeaPluginDescriptor> getAllPlugins() {
    return allPlugins;
  }
}
