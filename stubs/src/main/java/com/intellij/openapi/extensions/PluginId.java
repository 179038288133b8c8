// Stand-in for the host platform's class: a plug-in's id, one instance per id string.
package com.intellij.openapi.extensions;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class PluginId implements Comparable<PluginId> {
  private static final ConcurrentMap<String, PluginId> ids = new ConcurrentHashMap<>();
  private final String idString;

  private PluginId(String idString) {
    this.idString = idString;
  }

  public static PluginId getId(String idString) {
    return ids.computeIfAbsent(idString, PluginId::new);
  }

  public String getIdString() {
    return idString;
  }

  @Override
  public int compareTo(PluginId o) {
    return idString.compareTo(o.idString);
  }

  @Override
  public String toString() {
    return idString;
  }
}
