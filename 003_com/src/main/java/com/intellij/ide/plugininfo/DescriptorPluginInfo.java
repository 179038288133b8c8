package com.intellij.ide.plugininfo;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.util.Date;

/** Answers each query from a loaded plugin's descriptor; its release version is the priority. */
final class DescriptorPluginInfo implements PluginInfo {
  private final IdeaPluginDescriptor descriptor;

  DescriptorPluginInfo(IdeaPluginDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  @Override
  public String getDisplayName(long pluginInfoId) {
    return descriptor.getName();
  }

  @Override
  public PluginId getPluginId(long pluginInfoId) {
    return descriptor.getPluginId();
  }

  @Override
  public String getVersion(long pluginInfoId) {
    return descriptor.getVersion();
  }

  @Override
  public Date getReleaseDate(long pluginInfoId) {
    return descriptor.getReleaseDate();
  }

  @Override
  public int getPriority(long pluginInfoId, short channelIdx) {
    return descriptor.getReleaseVersion();
  }

  @Override
  public boolean isBundled(long pluginInfoId) {
    return descriptor.isBundled();
  }
}
