package com.intellij.ide.remote.proxy;

import org.jetbrains.annotations.Nullable;

interface QueryFilter {
  default boolean acceptKeyValue(@Nullable long seedKey, @Nullable String key, String value) {
    return true;
  }

  default boolean acceptIndexed(int performer, String noteId, long seedKey) {
    return true;
  }

  default boolean acceptName(long seedKey, String name) {
    return true;
  }

  default boolean acceptFlag(@Nullable long seedKey, @Nullable String name) {
    return true;
  }

  default boolean acceptCount(@Nullable int count, long seedKey, @Nullable String name) {
    return true;
  }
}
