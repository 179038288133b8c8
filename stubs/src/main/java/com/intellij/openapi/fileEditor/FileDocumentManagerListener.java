// Stand-in for the host platform's listener interface: told around saving documents.
package com.intellij.openapi.fileEditor;

public interface FileDocumentManagerListener {
  default void beforeAllDocumentsSaving() {
  }
}
