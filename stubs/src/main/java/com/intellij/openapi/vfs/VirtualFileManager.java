// Stand-in for the host platform's class: builds URLs of virtual files and names the file-change topic.
package com.intellij.openapi.vfs;

import com.intellij.openapi.vfs.newvfs.BulkFileListener;
import com.intellij.util.messages.Topic;

public abstract class VirtualFileManager {
  public static final Topic<BulkFileListener> VFS_CHANGES = new Topic<>("VFS changes", BulkFileListener.class);

  public static String constructUrl(String protocol, String path) {
    return protocol + "://" + path;
  }
}
