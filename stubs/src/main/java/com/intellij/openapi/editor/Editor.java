// Stand-in for the host platform's interface: an editor with its user data.
package com.intellij.openapi.editor;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolder;

public interface Editor extends UserDataHolder {
  Project getProject();

  /** The file shown in this editor, if it shows one. */
  com.intellij.openapi.vfs.VirtualFile getVirtualFile();

  /** The caret of this editor; an editor without one can't tell. */
  default CaretModel getCaretModel() {
    throw new UnsupportedOperationException("this editor has no caret");
  }
}
