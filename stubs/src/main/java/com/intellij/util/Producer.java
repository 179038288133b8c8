// Stand-in for the host platform's interface: produces a value on demand.
package com.intellij.util;

import java.util.function.Supplier;

@FunctionalInterface
public interface Producer<T> extends Supplier<T> {
  T produce();

  @Override
  default T get() {
    return produce();
  }
}
