/*
 * Abstract base for ValueProvider implementations. It supplies a null label and a generic flag
 * call that packs a flag and an id into one long key, then invokes on this instance a method
 * looked up through CodeWithMeReflection. A static array is exposed through a getter and setter.
 */
package com.intellij.remote.api;

import com.intellij.openapi.util.NlsContexts;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractValues implements ValueProvider {
  private static String[] markers;

  static {
    if (getMarkers() != null) {
      setMarkers(new String[5]);
    }
  }

  protected AbstractValues() {
  }

  @Nullable
  @Override
  @NlsContexts.Label
  public String getLabel(long valueId) {
    return null;
  }

  /**
   * The flag fills the high 32 bits and only the low 32 bits of valueId are kept. For example,
   * flag 1 with valueId 0x1_0000_0005 gives key 0x1_0000_0005. The resolved method's Boolean
   * becomes the result.
   */
  public boolean invokeFlag(int flag, boolean value, long valueId) {
    try {
      // flag goes into the high half, the low half of valueId into the low half
      long key = (long) flag << 32 | valueId << 32 >>> 32;
      Object[] args = CodeWithMeReflection.args(key ^ 0x971ccf06b3fL);
      Method method = CodeWithMeReflection.method(3569074248988915018L, key);
      try {
        return (Boolean) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        // Unwrapping sends the target's own exception to the outer catch instead of the reflection
        // wrapper.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static void setMarkers(String[] value) {
    markers = value;
  }

  public static String[] getMarkers() {
    return markers;
  }

  /**
   * The unchecked generic cast lets any Throwable, checked or not, leave a method that declares
   * none. The RuntimeException return type lets callers write "throw rethrow(...)" to satisfy flow
   * analysis.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
