/*
 * Passes byte arrays to methods found through CodeWithMeReflection and invoked on a new
 * TicketResponse. transform returns the byte array that call produces. matches gives the call a
 * Byte predicate that steps through an iterator of candidates, then adjusts the Boolean it
 * returns. Exceptions thrown inside the reflected calls are unwrapped and rethrown unchecked.
 */
package com.jetbrains.bootstrap;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.function.Predicate;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

public final class ByteMatcher {

  public static byte[] transform(byte[] value, long connection) {
    try {
      TicketResponse response = new TicketResponse();
      Object[] arguments = CodeWithMeReflection.args(value, connection ^ 0x2a9a39e071c7L);
      try {
        return (byte[]) CodeWithMeReflection.method(8226417686700196484L, connection).invoke(response, arguments);
      } catch (InvocationTargetException e) {
        // Unwrapping means callers see the exception the target threw, not the reflection wrapper.
        throw e.getTargetException();
      }
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  public static boolean matches(long connection, Iterator candidates, byte[] source) {
    try {
      int[] flags = ControlFlags.state();
      TicketResponse response = new TicketResponse();
      // Each call to the predicate consumes one candidate when ControlFlags.state() is null, and
      // accepts the byte only if it equals that candidate; otherwise it just reports whether
      // candidates remain.
      Object[] arguments = CodeWithMeReflection.args(connection ^ 0x50a652d0004fL, source, (Predicate<Byte>) value -> {
        int[] state = ControlFlags.state();
        boolean hasNext = candidates.hasNext();
        if (state != null) {
          return hasNext;
        }
        return hasNext && value.equals(candidates.next());
      });
      boolean matched;
      try {
        matched = (Boolean) CodeWithMeReflection.method(-7432031739958843482L, connection).invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // A positive result is replaced by whether candidates are still left, so leftover candidates
      // count against the match here.
      if (connection >= 0L && flags == null) {
        if (!matched) {
          return false;
        }
        // Every candidate must have been consumed
        matched = candidates.hasNext();
      }
      if (flags != null) {
        return matched;
      }

      // Example: connection 0, state null, reflected call true, candidates exhausted: matched
      // becomes false and the method returns true.
      return !matched;
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
