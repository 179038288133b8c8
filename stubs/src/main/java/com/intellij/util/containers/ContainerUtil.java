// Stand-in for the host platform's class: collection helpers.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public final class ContainerUtil {
  private ContainerUtil() {
  }

  public static <T> boolean exists(Iterable<? extends T> items, Predicate<? super T> condition) {
    for (T item : items) {
      if (condition.test(item)) return true;
    }
    return false;
  }

  public static <T> T find(Iterable<? extends T> items, Predicate<? super T> condition) {
    for (T item : items) {
      if (condition.test(item)) return item;
    }
    return null;
  }

  public static <T> List<T> filter(T[] items, Predicate<? super T> condition) {
    return filter(java.util.Arrays.asList(items), condition);
  }

  public static <T> List<T> filter(Collection<? extends T> items, Predicate<? super T> condition) {
    List<T> result = new ArrayList<>();
    for (T item : items) {
      if (condition.test(item)) result.add(item);
    }
    return result;
  }

  public static <T, V> List<V> map(Collection<? extends T> items, Function<? super T, ? extends V> mapping) {
    List<V> result = new ArrayList<>(items.size());
    for (T item : items) result.add(mapping.apply(item));
    return result;
  }

  public static <T, V> Iterator<V> mapIterator(Iterator<? extends T> iterator, Function<? super T, ? extends V> mapping) {
    return new Iterator<V>() {
      @Override
      public boolean hasNext() {
        return iterator.hasNext();
      }

      @Override
      public V next() {
        return mapping.apply(iterator.next());
      }
    };
  }
}
