// Stand-in for the host platform's class: the registry of named settings, each with a default.
package com.intellij.openapi.util.registry;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class Registry {
  private static final ConcurrentMap<String, RegistryValue> values = new ConcurrentHashMap<>();

  private Registry() {
  }

  /** The entry for [key]; an entry not set yet holds [defaultValue]. */
  public static RegistryValue get(String key, String defaultValue) {
    return values.computeIfAbsent(key, k -> new RegistryValue(k, defaultValue));
  }

  /** The entry for [key]; an entry not set yet holds no value. */
  public static RegistryValue get(String key) {
    return values.computeIfAbsent(key, k -> new RegistryValue(k, null));
  }

  public static int intValue(String key, int defaultValue) {
    RegistryValue value = values.get(key);
    return value == null ? defaultValue : value.asInteger();
  }

  /** The entry's integer, clamped to [minValue, maxValue]. */
  public static int intValue(String key, int defaultValue, int minValue, int maxValue) {
    return Math.max(minValue, Math.min(maxValue, intValue(key, defaultValue)));
  }

  /** The entry's boolean; an entry not set is false. */
  public static boolean is(String key) {
    return is(key, false);
  }

  public static boolean is(String key, boolean defaultValue) {
    RegistryValue value = values.get(key);
    return value == null ? defaultValue : value.asBoolean();
  }
}
