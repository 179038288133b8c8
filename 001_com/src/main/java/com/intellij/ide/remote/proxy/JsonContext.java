package com.intellij.ide.remote.proxy;

/**
 * Matches the name of a JSON property the reader looks for.
 */
interface JsonContext {
  boolean matches(String propertyName);
}
