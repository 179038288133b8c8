// Stand-in for the host platform's class: the documents of open files; here none is cached unless set.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileDocumentManager {
  private static final FileDocumentManager INSTANCE = new FileDocumentManager();
  private final Map<VirtualFile, Document> documents = new ConcurrentHashMap<>();

  public static FileDocumentManager getInstance() {
    return INSTANCE;
  }

  public Document getCachedDocument(VirtualFile file) {
    return documents.get(file);
  }

  public void cacheDocument(VirtualFile file, Document document) {
    documents.put(file, document);
  }
}
