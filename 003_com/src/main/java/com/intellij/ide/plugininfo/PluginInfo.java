/*
 * Describes plugin metadata looked up by a numeric id, with priority, description and permission
 * also depending on a channel index. Default methods treat every id as allowed, enabled,
 * compatible and without a description unless an implementation overrides them. Two static
 * factories build instances, either from explicit values or from an IdeaPluginDescriptor.
 */
package com.intellij.ide.plugininfo;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.Producer;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PluginInfo {
  @NlsSafe String getDisplayName(long pluginInfoId);

  @NotNull PluginId getPluginId(long pluginInfoId);

  String getVersion(long pluginInfoId);

  @Nullable Date getReleaseDate(long pluginInfoId);

  int getPriority(long pluginInfoId, short channelIdx);

  boolean isBundled(long pluginInfoId);

  default @Nullable String getDescription(long pluginInfoId, short channelIdx) {
    return null;
  }

  /**
   * Returning true by default means implementations that don't override this permit every id on
   * every channel.
   */
  default boolean isAllowed(long pluginInfoId, short channelIdx) {
    return true;
  }

  default boolean isDisabled(long pluginInfoId) {
    return false;
  }

  default boolean isIncompatible(long pluginInfoId) {
    return false;
  }

  /**
   * The disabled state is passed as a Producer rather than a fixed boolean.
   */
  static PluginInfo create(
    String displayName,
    PluginId pluginId,
    String version,
    Date releaseDate,
    int defaultPriority,
    boolean isBundled,
    Producer<Boolean> isDisabledCallback
  ) {
    return new PluginInfoImpl(displayName, pluginId, version, releaseDate, defaultPriority, isBundled, isDisabledCallback);
  }

  static PluginInfo fromDescriptor(IdeaPluginDescriptor descriptor) {
    return new DescriptorPluginInfo(descriptor);
  }
}
