// Stand-in for the host platform's interface: a type of file.
package com.intellij.openapi.fileTypes;

public interface FileType {
  String getName();

  String getDefaultExtension();

  boolean isBinary();
}
