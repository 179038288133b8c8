/*
 * Iterator over two delegate iterators, read through CodeWithMeReflection field lookups instead of
 * the final fields directly. It reports elements while the first looked-up delegate has any, then
 * falls back to the second. next takes from one delegate while it still has elements, otherwise
 * from the other.
 */
package com.jetbrains.bootstrap;

import java.util.Iterator;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

class ChainedIterator implements Iterator {
  final Iterator first;
  final Iterator second;

  ChainedIterator(Iterator first, Iterator second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean hasNext() {
    try {
      int[] flags = ControlFlags.state();
      boolean hasNext = ((Iterator) CodeWithMeReflection.field(6087613928610951591L, 699659081684L).get(this)).hasNext();
      // A non-null ControlFlags.state() returns the first delegate's answer even when it is false.
      if (flags != null || hasNext) {
        return hasNext;
      }

      return ((Iterator) CodeWithMeReflection.field(6087723691989047193L, 699659081684L).get(this)).hasNext();
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  @Override
  public Object next() {
    try {
      int[] flags = ControlFlags.state();
      Iterator iterator = (Iterator) CodeWithMeReflection.field(-5173051666113913367L, 49294865644442L).get(this);
      if (flags != null) {
        return iterator.next();
      }
      // Only once this delegate reports no elements does next move to the other one, whose own
      // next decides what happens when both are empty.
      if (iterator.hasNext()) {
        return ((Iterator) CodeWithMeReflection.field(-5173051666113913367L, 49294865644442L).get(this)).next();
      }

      return ((Iterator) CodeWithMeReflection.field(-5172986677904901161L, 49294865644442L).get(this)).next();
    } catch (Throwable cause) {
      throw sneakyThrow(cause);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
