package com.intellij.ide.S.v.S;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** A licensing view model: properties with listeners, and values derived from other properties. */
public interface w {
  com.intellij.ide.S.v.A v(long key);

  R v(k property, Consumer listener, long key);

  R v(long key, k first, k second, Consumer listener);

  void v(k property, Object value, long key);

  Object v(k property, long key);

  R v(k target, k source, long key, Function mapper);

  R v(long key, k target, k first, k second, BiFunction combiner);
}
