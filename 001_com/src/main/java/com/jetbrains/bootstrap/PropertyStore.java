package com.jetbrains.bootstrap;

/**
 * Maps property names to indexes and back.
 */
interface PropertyStore {
  void put(String property, int value, long key);

  String getName(int keyHigh, long keyLow, int index);

  int indexOf(String property, long key);
}
