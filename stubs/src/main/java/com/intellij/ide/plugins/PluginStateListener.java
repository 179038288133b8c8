// Stand-in for the host platform's interface: told when the user installs or uninstalls a plug-in on this side.
package com.intellij.ide.plugins;

public interface PluginStateListener {
  void install(IdeaPluginDescriptor descriptor);

  void uninstall(IdeaPluginDescriptor descriptor);
}
