package com.intellij.ide.session;

/** Told of each part of a JSON document as it is read; false from a call stops the reading. */
public interface Listener {
  boolean objectStarted(String fieldName);

  boolean objectEnded(String fieldName);

  boolean arrayStarted(String fieldName);

  boolean arrayEnded(String fieldName);

  boolean value(String fieldName, Object value);
}
