package com.intellij.ide.remote.proxy;

/**
 * One name/value pair of a query string.
 */
interface QueryParam {
  String getName(long key);

  Object getValue(long key);

  static QueryParam of(String name, String value) {
    return new NamedValueAccessor(name, value);
  }

  default String key(long key) {
    return getName(key);
  }

  default String value(long key) {
    return (String) getValue(key);
  }
}
