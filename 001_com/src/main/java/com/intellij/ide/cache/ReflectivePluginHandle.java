/*
 * Keeps one ValueProvider for a TicketSession, with every read and write going through fields and
 * methods that CodeWithMeReflection resolves from a constant and a seed. The constructor or
 * setHandler stores it, hasValue tests it for null and getHandler returns it. consumeResult builds
 * a seed from its two arguments and calls a resolved method on this object for a boolean result,
 * then sets a resolved field to null. getPluginHandle returns the stored value as a
 * TicketResponse, or null when bundles exist and the value is not one.
 */
package com.intellij.ide.cache;

import com.intellij.ide.remote.proxy.Callback;
import com.intellij.ide.remote.proxy.TicketResponse;
import com.intellij.ide.remote.proxy.TicketSession;
import com.intellij.remote.api.ValueProvider;
import com.intellij.remote.core.reflect.ReflectionException;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.thinclient.CodeWithMeGuestBundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public class ReflectivePluginHandle implements TicketSession {
   /**
    * Never named directly; it is only touched through reflective lookups.
    */
   private ValueProvider handler;

   public ReflectivePluginHandle() {
      // The default seed is the XOR of two constants, and the provider starts as null.
      this(0x47a5d8ab3363L ^ 0x6c1b24c5b42aL, null);
   }

   public ReflectivePluginHandle(@Nullable long seed, @Nullable ValueProvider provider) {
      try {
         // Assigns through a resolved field rather than directly, so any failure in the lookup or
         // the set escapes the constructor unchanged.
         CodeWithMeReflection.field(-8823687867352626234L, seed).set(this, provider);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean hasValue(long seed) {
      try {
         try {
            // A ReflectionException goes through passThrough and is then rethrown like any other
            // failure.
            return (ValueProvider)CodeWithMeReflection.field(-4325830758815396422L, seed).get(this) != null;
         } catch (ReflectionException e) {
            throw passThrough(e);
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean consumeResult(int high, long low) {
      try {
         // Combines the int and the low 32 bits of the long into one seed.
         long seed = (long)high << 32 | low << 32 >>> 32;
         // For example, high 1 and low 0xFFFFFFFF00000002L give seed 0x100000002L, since shifting
         // low left and then unsigned right by 32 drops its upper half. The seed XORed with a
         // constant becomes the argument array.
         Object[] args = CodeWithMeReflection.args(seed ^ 0x51b66239f298L);
         Method method = CodeWithMeReflection.method(3561796984961455966L, seed);

         boolean result;
         try {
            // Invoked on this instance; the Boolean is unboxed, so a null return throws
            // NullPointerException.
            result = ((Boolean)method.invoke(this, args)).booleanValue();
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // The field is cleared only after a successful invocation; if the invoked method throws,
         // it keeps its value.
         CodeWithMeReflection.field(3562310396253601570L, seed).set(this, null);
         return result;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public void setHandler(long seed, ValueProvider provider) throws Callback {
      try {
         // No null check is made, so a null provider is stored as given.
         CodeWithMeReflection.field(4335805850969207398L, seed).set(this, provider);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Nullable
   @Override
   public ValueProvider getHandler(long seed) {
      try {
         return (ValueProvider)CodeWithMeReflection.field(-2739321401230256202L, seed).get(this);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Nullable
   @Override
   public TicketResponse getPluginHandle(long seed) {
      try {
         // When bundles is null the check below is skipped and the value is cast directly, so a
         // null value returns null and any other non-TicketResponse throws ClassCastException.
         CodeWithMeGuestBundle[] bundles = ProjectIdentity.getBundles();
         ValueProvider value = (ValueProvider)CodeWithMeReflection.field(2359542681272151795L, seed).get(this);

         try {
            // With bundles present, both a null value and a value of another type return null.
            if (bundles != null && !(value instanceof TicketResponse)) {
               return null;
            }
         } catch (ReflectionException e) {
            throw passThrough(e);
         }

         return (TicketResponse)value;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Returns its argument unchanged so the call site can write throw passThrough(e).
    */
   private static ReflectionException passThrough(ReflectionException exception) {
      return exception;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
