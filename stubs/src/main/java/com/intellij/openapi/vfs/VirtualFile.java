// Stand-in for the host platform's class: a file of a virtual file system.
package com.intellij.openapi.vfs;

import com.intellij.openapi.util.UserDataHolderBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class VirtualFile extends UserDataHolderBase {
  public static final VirtualFile[] EMPTY_ARRAY = new VirtualFile[0];

  public abstract String getName();

  public abstract VirtualFileSystem getFileSystem();

  public abstract String getPath();

  public String getUrl() {
    return VirtualFileManager.constructUrl(getFileSystem().getProtocol(), getPath());
  }

  public String getPresentableUrl() {
    return getPath();
  }

  public abstract boolean isWritable();

  public abstract boolean isDirectory();

  public abstract boolean isValid();

  public abstract VirtualFile getParent();

  public abstract VirtualFile[] getChildren();

  public abstract OutputStream getOutputStream(Object requestor, long newModificationStamp, long newTimeStamp) throws IOException;

  public abstract byte[] contentsToByteArray() throws IOException;

  public abstract long getTimeStamp();

  public abstract long getLength();

  public abstract void refresh(boolean asynchronous, boolean recursive, Runnable postRunnable);

  public abstract InputStream getInputStream() throws IOException;

  public long getModificationStamp() {
    return 0L;
  }

  public void setBinaryContent(byte[] content, long newModificationStamp, long newTimeStamp) throws IOException {
    setBinaryContent(content, newModificationStamp, newTimeStamp, this);
  }

  public void setBinaryContent(byte[] content, long newModificationStamp, long newTimeStamp, Object requestor) throws IOException {
    try (OutputStream out = getOutputStream(requestor, newModificationStamp, newTimeStamp)) {
      out.write(content);
    }
  }

  public void rename(Object requestor, String newName) throws IOException {
    throw new IOException("renaming is not supported by " + getFileSystem().getProtocol());
  }

  @Override
  public String toString() {
    return "VirtualFile: " + getPresentableUrl();
  }
}
