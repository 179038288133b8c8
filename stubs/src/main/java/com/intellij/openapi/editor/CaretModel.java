// Stand-in for the host platform's interface: the caret of an editor.
package com.intellij.openapi.editor;

public interface CaretModel {
  LogicalPosition getLogicalPosition();

  /** Tells {@code listener} of each move of the caret; a caret that can't move tells nothing. */
  default void addCaretListener(com.intellij.openapi.editor.event.CaretListener listener) {
  }
}
