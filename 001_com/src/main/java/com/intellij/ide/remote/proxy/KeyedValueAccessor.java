/*
 * Presents a key and values reached from an owning ProjectHandlerImpl as AbstractValues, with
 * every real read going through CodeWithMeReflection lookups keyed by a constant and the caller's
 * seed. getKey reads one field of this object, and getValue reads a field of this object and then
 * a field of the object it yields. getCount and getDate invoke a resolved method on a held object,
 * with an argument derived from the seed. The remaining queries return fixed answers: false for
 * every state and flag check and null for the indexed timestamp.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.remote.api.AbstractValues;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.Nullable;

class KeyedValueAccessor extends AbstractValues {
   final String key;
   /**
    * Set by the constructor and never read by name; all reads go through resolved fields.
    */
   final ProjectHandlerImpl outer;

   KeyedValueAccessor(ProjectHandlerImpl outer, String key) {
      this.outer = outer;
      this.key = key;
   }

   @Override
   public String getKey(long seed) {
      try {
         return (String)CodeWithMeReflection.field(-2000770866571619476L, seed).get(this);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean isEnabled(long seed) {
      return false;
   }

   @Nullable
   @Override
   public Date getTimestamp(int index, long seed) {
      return null;
   }

   @Override
   public String getValue(long seed) {
      try {
         // Two-step lookup: a field of this object yields an intermediate object, and a second
         // field of that object supplies the string. A null intermediate makes Field.get throw
         // NullPointerException for an instance field.
         Object owner = CodeWithMeReflection.field(-5832484760669189426L, seed).get(this);
         return (String)CodeWithMeReflection.field(-5836248130991078806L, seed).get(owner);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean isReady(long seed) {
      return false;
   }

   @Override
   public boolean isPending(long seed) {
      return false;
   }

   @Override
   public boolean isClosed(long seed) {
      return false;
   }

   @Override
   public boolean checkFlag(int flag, long seed) {
      return false;
   }

   @Override
   public boolean setFlag(int flag, long seed) {
      // Reports false and changes nothing, whatever the flag.
      return false;
   }

   @Override
   public int getCount(long seed) {
      try {
         // The argument seed is the caller's seed XORed with a constant, while the owner and
         // method lookups use the unmodified seed.
         long argsSeed = seed ^ 0x67d869c75d7cL;
         Object owner = CodeWithMeReflection.field(-7267179366127485211L, seed).get(this);
         Object[] args = CodeWithMeReflection.args(argsSeed);
         Method method = CodeWithMeReflection.method(-7265952417900163386L, seed);

         try {
            // The Integer is unboxed, so a null return throws NullPointerException.
            return ((Integer)method.invoke(owner, args)).intValue();
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public Date getDate(long seed) {
      try {
         long argsSeed = seed ^ 0x7d904ce9a354L;
         Object owner = CodeWithMeReflection.field(2834439949725106837L, seed).get(this);
         Object[] args = CodeWithMeReflection.args(argsSeed);
         Method method = CodeWithMeReflection.method(2823850023892292315L, seed);

         try {
            // Returned without a null check, unlike the unboxed count.
            return (Date)method.invoke(owner, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
