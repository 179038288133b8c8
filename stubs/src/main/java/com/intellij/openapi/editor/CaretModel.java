// Stand-in for the host platform's interface: the caret of an editor.
package com.intellij.openapi.editor;

public interface CaretModel {
  LogicalPosition getLogicalPosition();
}
