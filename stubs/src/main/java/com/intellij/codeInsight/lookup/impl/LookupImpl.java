// Stand-in for the host platform's class: a completion popup with its items and listeners.
package com.intellij.codeInsight.lookup.impl;

import com.intellij.codeInsight.lookup.Lookup;
import com.intellij.codeInsight.lookup.LookupListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LookupImpl implements Lookup {
  private final List<Object> items = new CopyOnWriteArrayList<>();
  private final List<LookupListener> listeners = new CopyOnWriteArrayList<>();

  public List<Object> getItems() {
    return List.copyOf(items);
  }

  public void addLookupListener(LookupListener listener) {
    listeners.add(listener);
  }

  /** Replaces the shown items and tells the listeners the UI was refreshed. */
  public void setItems(List<?> newItems) {
    items.clear();
    items.addAll(newItems);
    for (LookupListener listener : listeners) listener.uiRefreshed();
  }
}
