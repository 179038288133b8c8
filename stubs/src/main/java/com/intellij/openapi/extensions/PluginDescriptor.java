// Stand-in for the host platform's interface: describes a plug-in.
package com.intellij.openapi.extensions;

public interface PluginDescriptor {
  PluginId getPluginId();
}
