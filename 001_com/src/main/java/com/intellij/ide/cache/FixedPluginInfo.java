/*
 * Holds plugin properties given at construction and returns them through PluginInfo. Each getter
 * reads its value back through a field that CodeWithMeReflection resolves from a constant and the
 * caller's seed. The disable check calls a stored Producer and unboxes its result. Vendor, enabled
 * state and the bundled check fall back to the interface defaults, and any failure is rethrown
 * unchanged.
 */
package com.intellij.ide.cache;

import com.intellij.util.Producer;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

class FixedPluginInfo implements PluginInfo {
   final String name;
   final String productCode;
   final Date releaseDate;
   final int releaseVersion;
   final boolean isOptional;
   /**
    * Called afresh on every canDisable request rather than once, so its answer may differ between
    * calls.
    */
   final Producer disableImpl;

   FixedPluginInfo(String name, String productCode, Date releaseDate, int releaseVersion, boolean isOptional, Producer disableImpl) {
      this.name = name;
      this.productCode = productCode;
      this.releaseDate = releaseDate;
      this.releaseVersion = releaseVersion;
      this.isOptional = isOptional;
      this.disableImpl = disableImpl;
   }

   @Override
   public String getName2(long seed) {
      try {
         return (String)CodeWithMeReflection.field(-7422184909448759475L, seed).get(this);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public String getProductCode2(long seed) {
      try {
         return (String)CodeWithMeReflection.field(8515428318418586029L, seed).get(this);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Nullable
   @Override
   public Date getReleaseDate2(long seed) {
      try {
         return (Date)CodeWithMeReflection.field(6156945081915674282L, seed).get(this);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public int getReleaseVersion2(long seed) {
      try {
         // Field.getInt reads a primitive without boxing and throws IllegalArgumentException if
         // the resolved field's type cannot widen to int.
         return CodeWithMeReflection.field(2851739742138067520L, seed).getInt(this);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean isOptional(long seed) {
      try {
         return CodeWithMeReflection.field(8306416845703295345L, seed).getBoolean(this);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean canDisable(long seed) {
      try {
         // The produced value is cast to Boolean and unboxed: a null result throws
         // NullPointerException and a non-Boolean throws ClassCastException, both passed on by
         // rethrow.
         return (Boolean)((Producer)CodeWithMeReflection.field(6282979840784982498L, seed).get(this)).produce();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
