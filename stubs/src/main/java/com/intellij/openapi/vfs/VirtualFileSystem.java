// Stand-in for the host platform's class: a file system of virtual files, named by its protocol.
package com.intellij.openapi.vfs;

public abstract class VirtualFileSystem {
  public abstract String getProtocol();
}
