package com.intellij.ide.codewithme.ui;

/**
 * A connection of the licence dialog to the session: what it was made through and what it gives.
 */
final class RemoteConnection {
  private final Object source;
  private final Object value;

  RemoteConnection(Object source, Object value) {
    this.source = source;
    this.value = value;
  }

  Object getSource() {
    return source;
  }

  Object getValue() {
    return value;
  }
}
