package com.jetbrains.bootstrap;

import java.util.ArrayList;
import java.util.List;

/**
 * Property names by index, the reverse of the name map of {@link MapPropertyStore}.
 */
final class EntryBuffer {
  private final List<String> names = new ArrayList<>();

  void put(int index, long key, String name) {
    while (names.size() <= index) {
      names.add(null);
    }
    names.set(index, name);
  }

  String get(int index, long key) {
    return index >= 0 && index < names.size() ? names.get(index) : null;
  }
}
