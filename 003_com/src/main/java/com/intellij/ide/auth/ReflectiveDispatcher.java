/*
 * An abstract base whose two concrete call methods resolve a method and its arguments through
 * ReflectionHelper from a long and a short, then invoke that method on this object and return its
 * String result. Exceptions thrown by the target method are unwrapped and rethrown unchecked. A
 * static initializer builds one interned String, which getText returns.
 */
package com.intellij.ide.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ReflectiveDispatcher
{
  public String callWithCode(long l, short s) {
    try {
      // The key puts l in the upper 48 bits and the 16 bits of s below it; for example, l=1 and
      // s=2 give 0x10002, and s=-1 fills the low bits with 0xFFFF.
      long key = l << 16 | (long) s << 48 >>> 48;
      Object[] arguments = ReflectionHelper.args(key ^ 0x2085bb6d22f8L);
      Method method = ReflectionHelper.getMethod(-190056544163834445L, key);
      try {
        return (String) method.invoke(this, arguments);
      }
      catch (InvocationTargetException ex) {
        // Unwrapping lets callers see the target's own exception instead of the reflection
        // wrapper.
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public abstract String callWithArgs(long l, short s, String str);

  public String callWithText(String string, long l) {
    try {
      long key = l ^ 0x7e6e6e41bddcL;
      // This reverses the packing in callWithCode, passing the upper 48 bits as a long and the low
      // 16 bits as a short, followed by the string.
      Object[] arguments = ReflectionHelper.args(key >>> 16, (short) (int) (key << 48 >>> 48), string);
      Method method = ReflectionHelper.getMethod(8704851195284120259L, l);
      try {
        return (String) method.invoke(this, arguments);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static final String text;

  // Decodes the XOR-masked text constant
  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int seed = 39;
    int decodeNext = length <= 1 ? 0 : 1;
    String decoded;
    while (true) {
      if (decodeNext == 0) {
        // Each decoding pass XORs one char with the seed combined with a mask chosen by index mod
        // 7; for example, index 8 uses 39 ^ 85, and the loop stops once index reaches the length.
        chars[index] = (char) (chars[index] ^ (seed ^ switch (index % 7) {
          case 0 -> 36;
          case 1 -> 85;
          case 2 -> 65;
          case 3 -> 70;
          case 4 -> 71;
          case 5 -> 35;
          default -> 106;
         }));
        ++index;
        decodeNext = 1;
        continue;
      }
      if (length <= index) {
        decoded = new String(chars).intern();
        break;
      }
      decodeNext = 0;
    }
    text = decoded;
  }

  public abstract String compose(@Nullable String first, @NotNull String second, @Nullable long value, @Nullable String third);

  public abstract String summarize();

  public abstract String describe();

  public abstract String resolveKey(long l);

  /**
   * The argument is ignored, so every call returns the same shared string.
   */
  public String getText(long l) {
    return text;
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
