// Stand-in for the host platform's interface: the text of an open file.
package com.intellij.openapi.editor;

public interface Document {
  long getModificationStamp();

  CharSequence getCharsSequence();
}
