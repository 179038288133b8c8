// Stand-in for the host platform's class: the editor history; files marked with the interface below are kept in it.
package com.intellij.openapi.fileEditor.impl;

public class EditorHistoryManager {
  public interface IncludeInEditorHistoryFile {
  }
}
