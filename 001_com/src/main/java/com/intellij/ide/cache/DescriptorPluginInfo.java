/*
 * Adapts a plugin descriptor to PluginInfo: each accessor reads a field through
 * CodeWithMeReflection, using a fixed constant and the caller's seed, casts the result to
 * IdeaPluginDescriptor and calls the matching getter. Two methods change state. One marks the
 * descriptor enabled and passes a reflectively computed list to PluginEnabler.enable. The other
 * marks it disabled and passes such a list to PluginEnabler.disable. Any failure, checked or not,
 * reaches the caller unchanged through rethrow.
 */
package com.intellij.ide.cache;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginEnabler;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;

class DescriptorPluginInfo implements PluginInfo {
   /**
    * Set once by the constructor and never read by name; every method reaches its data only
    * through reflectively resolved fields.
    */
   final IdeaPluginDescriptor descriptor;

   DescriptorPluginInfo(IdeaPluginDescriptor descriptor) {
      this.descriptor = descriptor;
   }

   @Override
   public String getName2(long seed) {
      try {
         // A value that is not an IdeaPluginDescriptor fails the cast with ClassCastException,
         // which rethrow passes on like any other failure.
         return ((IdeaPluginDescriptor)CodeWithMeReflection.field(-7423982184067722533L, seed).get(this)).getName();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public String getProductCode2(long seed) {
      try {
         return ((IdeaPluginDescriptor)CodeWithMeReflection.field(8515069236009073672L, seed).get(this)).getProductCode();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Nullable
   @Override
   public Date getReleaseDate2(long seed) {
      try {
         return ((IdeaPluginDescriptor)CodeWithMeReflection.field(6158369534060224341L, seed).get(this)).getReleaseDate();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public int getReleaseVersion2(long seed) {
      try {
         return ((IdeaPluginDescriptor)CodeWithMeReflection.field(2851777880417643952L, seed).get(this)).getReleaseVersion();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean isOptional(long seed) {
      try {
         // Optionality here is the descriptor's isLicenseOptional result.
         return ((IdeaPluginDescriptor)CodeWithMeReflection.field(8306552910347860325L, seed).get(this)).isLicenseOptional();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Nullable
   @Override
   public String getVendor2(long seed) {
      try {
         // May be null, in line with the @Nullable contract this overrides.
         return ((IdeaPluginDescriptor)CodeWithMeReflection.field(-8585607376940662022L, seed).get(this)).getVendor();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean isEnabled2(long seed) {
      try {
         // Replaces the interface default of true with the descriptor's own flag.
         return ((IdeaPluginDescriptor)CodeWithMeReflection.field(3719661784567134653L, seed).get(this)).isEnabled();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean isBundled(long seed) {
      try {
         ((IdeaPluginDescriptor)CodeWithMeReflection.field(-2866053895823240678L, seed).get(this)).setEnabled(true);
         // The descriptor is marked enabled before the enabler is fetched, so that flag stays set
         // even if the reflective call or the enable step later fails.
         PluginEnabler enabler = PluginEnabler.getInstance();
         // The same field is read again and wrapped as the argument array for a method invoked
         // with a null target, so a static method; its result is used as the list of descriptors.
         Object[] args = CodeWithMeReflection.args(CodeWithMeReflection.field(-2866053895823240678L, seed).get(this));
         Method method = CodeWithMeReflection.method(-2866419788356029678L, seed);

         List descriptors;
         try {
            descriptors = (List)method.invoke(null, args);
         } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the exception the invoked method
            // itself threw.
            throw e.getTargetException();
         }

         // The result is whatever PluginEnabler.enable reports for that list.
         return enabler.enable(descriptors);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean canDisable(long seed) {
      try {
         ((IdeaPluginDescriptor)CodeWithMeReflection.field(6283030046562737426L, seed).get(this)).setEnabled(false);
         // Mirrors the enabling path: the descriptor is marked disabled first, then the
         // reflectively built list goes to PluginEnabler.disable, whose boolean becomes the
         // result.
         PluginEnabler enabler = PluginEnabler.getInstance();
         Object[] args = CodeWithMeReflection.args(CodeWithMeReflection.field(6283030046562737426L, seed).get(this));
         Method method = CodeWithMeReflection.method(6282551995250113562L, seed);

         List descriptors;
         try {
            descriptors = (List)method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         return enabler.disable(descriptors);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type variable is unchecked, so the original throwable is thrown as is; the
      // RuntimeException return type only lets call sites write throw rethrow(e).
      throw (T)thrown;
   }
}
