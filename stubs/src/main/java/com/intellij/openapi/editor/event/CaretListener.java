// Stand-in for the host platform's interface: told when a caret of an editor moves.
package com.intellij.openapi.editor.event;

public interface CaretListener {
  default void caretPositionChanged(CaretEvent event) {
  }
}
