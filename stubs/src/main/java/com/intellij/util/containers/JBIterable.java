// Stand-in for the host platform's class: a lazy-looking iterable with filter, skip and find (here eager lists).
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public final class JBIterable<E> implements Iterable<E> {
  private final List<E> items;

  private JBIterable(List<E> items) {
    this.items = items;
  }

  public static <E> JBIterable<E> from(Iterable<? extends E> items) {
    List<E> list = new ArrayList<>();
    if (items != null) for (E e : items) list.add(e);
    return new JBIterable<>(list);
  }

  public JBIterable<E> filter(Predicate<? super E> condition) {
    List<E> list = new ArrayList<>();
    for (E e : items) if (condition.test(e)) list.add(e);
    return new JBIterable<>(list);
  }

  public JBIterable<E> skip(int count) {
    return new JBIterable<>(new ArrayList<>(items.subList(Math.min(count, items.size()), items.size())));
  }

  /** The first element meeting [condition], or null. */
  public E find(Predicate<? super E> condition) {
    for (E e : items) if (condition.test(e)) return e;
    return null;
  }

  public List<E> toList() {
    return new ArrayList<>(items);
  }

  @Override
  public Iterator<E> iterator() {
    return items.iterator();
  }
}
