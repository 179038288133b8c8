// Stand-in for the host platform's class: holds user data in a map.
package com.intellij.openapi.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class UserDataHolderBase implements UserDataHolder {
  private final ConcurrentMap<Key<?>, Object> data = new ConcurrentHashMap<>();

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getUserData(Key<T> key) {
    return (T) data.get(key);
  }

  @Override
  public <T> void putUserData(Key<T> key, T value) {
    if (value == null) data.remove(key);
    else data.put(key, value);
  }
}
