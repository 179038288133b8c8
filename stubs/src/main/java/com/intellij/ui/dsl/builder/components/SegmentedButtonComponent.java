// Stand-in for the host platform's class: a row of toggle segments of which one is selected; its
// listeners are told when the selection changes.
package com.intellij.ui.dsl.builder.components;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class SegmentedButtonComponent<T> extends JPanel {
  private final List<ModelListener> listeners = new CopyOnWriteArrayList<>();
  private T selectedItem;

  public T getSelectedItem() {
    return selectedItem;
  }

  public void setSelectedItem(T item) {
    selectedItem = item;
    for (ModelListener listener : listeners) {
      listener.onItemSelected();
    }
  }

  public void addModelListener(ModelListener listener) {
    listeners.add(listener);
  }

  public interface ModelListener {
    void onItemSelected();
  }
}
