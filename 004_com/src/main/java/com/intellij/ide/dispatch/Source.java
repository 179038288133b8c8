package com.intellij.ide.dispatch;

import com.intellij.openapi.util.Key;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** A source of the events of a licensing view, by event key. */
public class Source {
  private final Map<Key<?>, List<Consumer<?>>> handlers = new ConcurrentHashMap<>();

  public <T> void subscribe(Key<T> eventKey, Consumer<ConditionListener<T>> handler, long key) {
    handlers.computeIfAbsent(eventKey, k -> new CopyOnWriteArrayList<>()).add(handler);
  }

  /** Tells each handler of [eventKey] the event with [value] (null: an empty event). */
  @SuppressWarnings("unchecked")
  public <T> void fire(Key<T> eventKey, T value) {
    ConditionListener<T> event = new ConditionListener<>(value);
    for (Consumer<?> handler : handlers.getOrDefault(eventKey, List.of())) {
      ((Consumer<ConditionListener<T>>) handler).accept(event);
    }
  }
}
