package com.intellij.ide.plugininfo;

import com.intellij.openapi.extensions.PluginId;
import com.intellij.util.Producer;

import java.util.Date;

/** Plugin data fixed at creation; only the disabled state is asked of a callback each time. */
final class PluginInfoImpl implements PluginInfo {
  private final String displayName;
  private final PluginId pluginId;
  private final String version;
  private final Date releaseDate;
  private final int defaultPriority;
  private final boolean isBundled;
  private final Producer<Boolean> isDisabledCallback;

  PluginInfoImpl(String displayName, PluginId pluginId, String version, Date releaseDate, int defaultPriority,
                 boolean isBundled, Producer<Boolean> isDisabledCallback) {
    this.displayName = displayName;
    this.pluginId = pluginId;
    this.version = version;
    this.releaseDate = releaseDate;
    this.defaultPriority = defaultPriority;
    this.isBundled = isBundled;
    this.isDisabledCallback = isDisabledCallback;
  }

  @Override
  public String getDisplayName(long pluginInfoId) {
    return displayName;
  }

  @Override
  public PluginId getPluginId(long pluginInfoId) {
    return pluginId;
  }

  @Override
  public String getVersion(long pluginInfoId) {
    return version;
  }

  @Override
  public Date getReleaseDate(long pluginInfoId) {
    return releaseDate;
  }

  @Override
  public int getPriority(long pluginInfoId, short channelIdx) {
    return defaultPriority;
  }

  @Override
  public boolean isBundled(long pluginInfoId) {
    return isBundled;
  }

  @Override
  public boolean isDisabled(long pluginInfoId) {
    return Boolean.TRUE.equals(isDisabledCallback.produce());
  }
}
