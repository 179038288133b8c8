/*
 * Provides one shared InvocationHandler whose invoke passes each proxied call on to a
 * DateFormatUtil method that takes a Date, reaching it through key-resolved reflection. The static
 * initializer first rebuilds the target method name one character at a time and only then creates
 * INSTANCE, so the name is set before any handler exists. On each call the handler looks up the
 * DateFormatUtil method again, builds the argument array, resolves the invoker and unwraps
 * reflective failures so the caller sees the target's own exception.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.util.text.DateFormatUtil;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * Invocation handler that looks up a {@link DateFormatUtil} method taking a {@link Date}
 * and invokes it through a key-resolved reflective call.
 */
final class DateFormatInvocationHandler implements InvocationHandler {

  public static final DateFormatInvocationHandler INSTANCE;

  private static final String methodName;

  // Decodes the method name in place with a rotating XOR mask.
  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int limit = length;
    char[] buffer = chars;
    int seed = 91;
    int state;
    // A name of at most one character starts in the decoding state; a longer one starts in the
    // check state, which switches to decoding while characters remain.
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
              mask = 59;
              break;
            case 1:
              mask = 98;
              break;
            case 2:
              mask = 105;
              break;
            case 3:
              mask = 92;
              break;
            case 4:
              mask = 6;
              break;
            case 5:
              mask = 107;
              break;
            default:
              mask = 56;
              break;
          }
          // Each character is XORed with seed ^ mask: for index 9, 9 % 7 = 2 picks mask 105, and
          // 91 ^ 105 = 50.
          target[targetPosition] = (char)(c ^ (currentSeed ^ mask));
          index++;
          // The seed is never changed from 91, so the inner loop decodes exactly one character per
          // pass and then returns to the limit check.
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
        // The singleton is created only after methodName is assigned, and the private constructor
        // keeps it the only instance.
        INSTANCE = new DateFormatInvocationHandler();
        break;
      }
      state = 0;
    }
  }

  private DateFormatInvocationHandler() {
  }

  @Override
  public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
    long key = 11902566489516L;
    // This throws NoSuchMethodException if DateFormatUtil declares no such method; the proxy and
    // method parameters are never read.
    final Method targetMethod = DateFormatUtil.class.getDeclaredMethod(methodName, Date.class);
    Object[] callArgs = CodeWithMeReflection.arguments(null, args);
    Method invoker = CodeWithMeReflection.method(6897377266608237524L, key);
    try {
      return invoker.invoke(targetMethod, callArgs);
    }
    catch (final InvocationTargetException itcx) {
      // The exception raised inside the reflective call is rethrown in place of its reflection
      // wrapper.
      throw itcx.getTargetException();
    }
  }
}
