/*
 * Describes a plugin through seed-taking accessors. It offers two factories: of builds a fixed
 * snapshot from given values, and fromDescriptor wraps a descriptor. The defaults report no
 * vendor, enabled, not bundled and not disablable, so implementations override only what they can
 * answer.
 */
package com.intellij.ide.cache;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.Producer;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public interface PluginInfo {
   @NlsSafe
   String getName2(long seed);

   String getProductCode2(long seed);

   @Nullable
   Date getReleaseDate2(long seed);

   int getReleaseVersion2(long seed);

   boolean isOptional(long seed);

   @Nullable
   default String getVendor2(long seed) {
      return null;
   }

   default boolean isEnabled2(long seed) {
      return true;
   }

   default boolean isBundled(long seed) {
      return false;
   }

   default boolean canDisable(long seed) {
      return false;
   }

   /**
    * The Producer<Boolean> is stored raw in FixedPluginInfo, whose canDisable casts the produced
    * value back to Boolean.
    */
   static PluginInfo of(String name, String productCode, Date releaseDate, int releaseVersion, boolean isOptional, Producer<Boolean> canDisable) {
      return new FixedPluginInfo(name, productCode, releaseDate, releaseVersion, isOptional, canDisable);
   }

   static PluginInfo fromDescriptor(IdeaPluginDescriptor descriptor) {
      return new DescriptorPluginInfo(descriptor);
   }
}
