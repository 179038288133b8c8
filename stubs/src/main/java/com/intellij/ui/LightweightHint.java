// Stand-in for the host platform's class: a hint showing a component; hiding it tells its listeners once.
package com.intellij.ui;

import javax.swing.JComponent;
import java.util.EventObject;
import java.util.concurrent.CopyOnWriteArrayList;

public class LightweightHint {
  private final JComponent component;
  private final CopyOnWriteArrayList<HintListener> listeners = new CopyOnWriteArrayList<>();
  private volatile boolean visible;

  public LightweightHint(JComponent component) {
    this.component = component;
  }

  public JComponent getComponent() {
    return component;
  }

  public void show() {
    visible = true;
  }

  public boolean isVisible() {
    return visible;
  }

  public void hide() {
    if (!visible) return;
    visible = false;
    EventObject event = new EventObject(this);
    for (HintListener listener : listeners) listener.hintHidden(event);
  }

  public void addHintListener(HintListener listener) {
    listeners.add(listener);
  }

  public void removeHintListener(HintListener listener) {
    listeners.remove(listener);
  }
}
