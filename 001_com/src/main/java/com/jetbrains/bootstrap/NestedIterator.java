/*
 * Flattens an iterator whose elements are iterators into one sequence of elements. advance keeps
 * the current group in a field reached through CodeWithMeReflection, reuses it while it has
 * elements, and otherwise pulls further groups from the outer iterator, skipping empty ones. It
 * returns null once the outer iterator is exhausted. hasNext and next both call advance
 * reflectively, so next always works on the group hasNext would find.
 */
package com.jetbrains.bootstrap;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

class NestedIterator implements Iterator {
  final Iterator groupsIterator;
  private Iterator current;

  NestedIterator(Iterator groups) {
    this.groupsIterator = groups;
  }

  // Returns the group iterator with remaining elements, or null when all groups are exhausted
  private Iterator advance(int offset, long key) {
    try {
      // Puts offset in the high 32 bits and the low 32 bits of key in the low half; for example
      // offset 1 and key 5 give 0x0000000100000005.
      long fieldKey = (long) offset << 32 | key << 32 >>> 32;
      int[] flags = ControlFlags.state();
      // A stored current group is returned straight away when it still has elements, so the outer
      // iterator is not advanced.
      if (flags == null && CodeWithMeReflection.field(7281843213042288916L, fieldKey).get(this) != null) {
        Iterator iterator = (Iterator) CodeWithMeReflection.field(7281843213042288916L, fieldKey).get(this);
        if (key <= 0L) {
          return iterator;
        }
        if (iterator.hasNext()) {
          return (Iterator) CodeWithMeReflection.field(7281843213042288916L, fieldKey).get(this);
        }
      }

      while (true) {
        Iterator next = (Iterator) CodeWithMeReflection.field(7281916016566703583L, fieldKey).get(this);
        if (key > 0L) {
          // An empty outer iterator yields null here, which the inner loop returns to signal
          // exhaustion.
          next = next.hasNext() ? (Iterator) ((Iterator) CodeWithMeReflection.field(7281916016566703583L, fieldKey).get(this)).next() : null;
        }
        // The chosen group is stored as current so later calls can keep reading from it.
        CodeWithMeReflection.field(7281843213042288916L, fieldKey).set(this, next);
        Iterator iterator = (Iterator) CodeWithMeReflection.field(7281843213042288916L, fieldKey).get(this);
        if (flags != null) {
          return iterator;
        }

        while (true) {
          if (iterator == null) {
            return (Iterator) CodeWithMeReflection.field(7281843213042288916L, fieldKey).get(this);
          }
          // An empty group breaks to the outer loop, which fetches the next group rather than
          // returning one with nothing in it.
          if (!((Iterator) CodeWithMeReflection.field(7281843213042288916L, fieldKey).get(this)).hasNext()) {
            break;
          }
          if (offset >= 0) {
            return (Iterator) CodeWithMeReflection.field(7281843213042288916L, fieldKey).get(this);
          }
          iterator = (Iterator) CodeWithMeReflection.field(7281843213042288916L, fieldKey).get(this);
        }
      }
    } catch (java.util.NoSuchElementException cause) {
      throw cause;
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  @Override
  public boolean hasNext() {
    try {
      // The derived key is split below into its high int and low 32 bits, matching the offset and
      // key that advance packs back together.
      long key = 42166691239156L ^ 0xef8cb3e724aL;
      try {
        Object[] arguments = CodeWithMeReflection.args((int) (key >>> 32), key << 32 >>> 32);
        try {
          return (Iterator) CodeWithMeReflection.method(1676486549020840058L, 42166691239156L).invoke(this, arguments) != null;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (java.util.NoSuchElementException cause) {
        throw cause;
      }
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  @Override
  public Object next() {
    try {
      long key = 35519331862417L ^ 0x8ec84b1e12fL;
      int[] flags = ControlFlags.state();
      Object[] arguments = CodeWithMeReflection.args((int) (key >>> 32), key << 32 >>> 32);
      Iterator iterator;
      try {
        iterator = (Iterator) CodeWithMeReflection.method(-8925829114933017825L, 35519331862417L).invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) {
        return iterator;
      }
      // A null from advance means every group is exhausted, so the Iterator contract calls for
      // NoSuchElementException.
      if (iterator == null) {
        throw new NoSuchElementException();
      }
      return iterator.next();
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
