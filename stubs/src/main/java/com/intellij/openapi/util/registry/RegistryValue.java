// Stand-in for the host platform's class: one registry entry, its value and its listeners.
package com.intellij.openapi.util.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegistryValue {
  private final String key;
  private volatile String value;
  private final List<RegistryValueListener> listeners = new CopyOnWriteArrayList<>();

  public RegistryValue(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public String asString() {
    return value;
  }

  public int asInteger() {
    return Integer.parseInt(value);
  }

  public boolean asBoolean() {
    return Boolean.parseBoolean(value);
  }

  public void setValue(String newValue) {
    value = newValue;
    for (RegistryValueListener listener : listeners) {
      listener.afterValueChanged(this);
    }
  }

  public void addListener(RegistryValueListener listener) {
    listeners.add(listener);
  }

  /** The value read as a colour ("#RRGGBB" or "RRGGBB"), or [defaultValue] when it is not one. */
  public java.awt.Color asColor(java.awt.Color defaultValue) {
    String v = value;
    if (v == null) return defaultValue;
    try {
      return new java.awt.Color(Integer.parseInt(v.startsWith("#") ? v.substring(1) : v, 16));
    }
    catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /** Adds [listener] until [parentDisposable] is disposed. */
  public void addListener(RegistryValueListener listener, com.intellij.openapi.Disposable parentDisposable) {
    listeners.add(listener);
    com.intellij.openapi.util.Disposer.register(parentDisposable, () -> listeners.remove(listener));
  }
}
