// Stand-in for the host platform's class: reads the files of a drag-and-drop or clipboard transfer.
package com.intellij.ide.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileCopyPasteUtil {
  private FileCopyPasteUtil() {
  }

  public static List<File> getFileList(Transferable transferable) {
    try {
      if (transferable != null && transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
        List<?> data = (List<?>) transferable.getTransferData(DataFlavor.javaFileListFlavor);
        List<File> files = new ArrayList<>();
        for (Object o : data) {
          if (o instanceof File) {
            files.add((File) o);
          }
        }
        return files;
      }
    }
    catch (Exception ignored) {
    }
    return null;
  }
}
