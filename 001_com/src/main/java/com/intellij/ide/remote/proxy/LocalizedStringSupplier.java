/*
 * Supplies message strings for a buffer id by resolving methods and fields reflectively from
 * numeric keys. A static initializer rebuilds the method name with the same per-character XOR
 * scheme before any message is requested. getMessage calls a static method with that name and an
 * id mixed with a constant. getIndexedMessage goes from this object through two resolved fields to
 * a delegate and calls a text method on it. Both unwrap reflective failures and rethrow any
 * Throwable unchecked.
 */
package com.intellij.ide.remote.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nls;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

/**
 * Supplier of {@link Nls localized strings} bound to an {@link OwnerComponent}.
 */
class LocalizedStringSupplier implements StringSupplier {

  final OwnerComponent owner;

  private static final String methodName;

  // Decodes the method name in place with a rotating XOR mask.
  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int limit = length;
    char[] buffer = chars;
    int seed = 113;
    int state;
    if (length <= 1) {
      state = 0;
    }
    else {
      state = 1;
    }
    while (true) {
      if (state == 0) {
        int seedCopy = seed;
        char[] work = buffer;
        int position = index;
        while (true) {
          char[] target = work;
          int targetPosition = position;
          int currentSeed = seedCopy;
          char c = work[position];
          int mask;
          switch (index % 7) {
            case 0:
              mask = 52;
              break;
            case 1:
              mask = 30;
              break;
            case 2:
              mask = 103;
              break;
            case 3:
              mask = 69;
              break;
            case 4:
              mask = 121;
              break;
            case 5:
              mask = 75;
              break;
            default:
              mask = 17;
              break;
          }
          // Index 0 uses mask 52, so the first character is XORed with 113 ^ 52 = 69.
          target[targetPosition] = (char)(c ^ (currentSeed ^ mask));
          index++;
          if (seed != 0) {
            break;
          }
          seedCopy = seed;
          work = buffer;
          position = seed;
        }
        state = 1;
        continue;
      }
      if (limit <= index) {
        methodName = new String(buffer).intern();
        break;
      }
      state = 0;
    }
  }

  LocalizedStringSupplier(final OwnerComponent o) {
    owner = o;
  }

  /**
   * Returns a localized string produced by a static key-resolved method.
   */
  @Override
  @Nls
  public String getMessage(final long bufID) {
    try {
      // The id is XORed with a constant before it is passed on, and the empty array adds no
      // further arguments.
      Object[] args = CodeWithMeReflection.arguments(methodName, bufID ^ 0x5d7c2156e43aL, new Object[0]);
      Method messageMethod = CodeWithMeReflection.method(1202945699756949189L, bufID);
      try {
        // The receiver is null, so the resolved method has to be static for this call to succeed.
        return (String)messageMethod.invoke(null, args);
      }
      catch (final InvocationTargetException itcx) {
        throw itcx.getTargetException();
      }
    }
    catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns a localized string for the given index, produced by an object reached through the owner.
   */
  @Override
  public String getIndexedMessage(final int index, final long bufID) {
    try {
      // Packs the index into the high half of the key and the low half of bufID into the rest.
      long key = (long)index << 32 | bufID << 32 >>> 32;
      // For index 3 and bufID 0x100000005 the key is 0x300000005; after the XOR, high takes the
      // upper 32 bits and low takes the lower 32 bits, zero-extended.
      long decoded = key ^ 0x2e997d4535b7L;
      int high = (int)(decoded >>> 32);
      long low = decoded << 32 >>> 32;
      Object ownerValue = CodeWithMeReflection.field(-6659069173827550125L, key).get(this);
      // The first field is read from this and the second from that result, which gives the object
      // the text method is invoked on.
      Object delegate = CodeWithMeReflection.field(-6659032620873483767L, key).get(ownerValue);
      Object[] args = CodeWithMeReflection.arguments(high, low);
      Method textMethod = CodeWithMeReflection.method(-6658923287703700657L, key);
      try {
        return (String)textMethod.invoke(delegate, args);
      }
      catch (final InvocationTargetException itcx) {
        throw itcx.getTargetException();
      }
    }
    catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The unchecked generic cast lets any Throwable, checked or not, leave methods that declare
   * none. The RuntimeException return type only lets callers write throw, because the method never
   * returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T)thrown;
  }
}
