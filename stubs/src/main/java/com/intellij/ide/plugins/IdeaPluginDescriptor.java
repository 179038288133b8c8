// Stand-in for the host platform's class: a loaded plug-in's descriptor.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

import java.util.Date;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  String getName();

  String getVersion();

  Date getReleaseDate();

  int getReleaseVersion();

  boolean isBundled();

  String getProductCode();

  String getVendor();

  boolean isEnabled();

  void setEnabled(boolean enabled);

  boolean isLicenseOptional();
}
