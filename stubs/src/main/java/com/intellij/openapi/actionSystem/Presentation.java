// Stand-in for the host platform's class: the text, icon and state of an action where it is shown.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;
import java.util.function.Supplier;

public class Presentation {
  private Supplier<String> text = () -> null;
  private boolean enabled = true;
  private boolean visible = true;
  private Icon icon;
  private Icon selectedIcon;

  public String getText() { return text.get(); }
  public void setText(String text) { this.text = () -> text; }
  public void setTextSupplier(Supplier<String> text) { this.text = text; }
  public boolean isEnabled() { return enabled; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; }
  public boolean isVisible() { return visible; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public boolean isEnabledAndVisible() { return enabled && visible; }
  public void setEnabledAndVisible(boolean value) { enabled = value; visible = value; }
  public Icon getIcon() { return icon; }
  public void setIcon(Icon icon) { this.icon = icon; }
  public Icon getSelectedIcon() { return selectedIcon; }
  public void setSelectedIcon(Icon icon) { this.selectedIcon = icon; }

  private final java.util.Map<Object, Object> clientProperties = new java.util.concurrent.ConcurrentHashMap<>();
  private final java.beans.PropertyChangeSupport changes = new java.beans.PropertyChangeSupport(this);

  /** The value kept under [key] (a Key or a string), or null. */
  public <T> T getClientProperty(com.intellij.openapi.util.Key<T> key) {
    @SuppressWarnings("unchecked") T value = (T)clientProperties.get(key);
    return value;
  }

  /** Keeps [value] under [key] and tells the listeners (property name: the key's name). */
  public <T> void putClientProperty(com.intellij.openapi.util.Key<T> key, T value) {
    Object old = value == null ? clientProperties.remove(key) : clientProperties.put(key, value);
    changes.firePropertyChange(key.toString(), old, value);
  }

  public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
    changes.addPropertyChangeListener(listener);
  }
}
