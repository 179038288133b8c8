// Stand-in for the host platform's application service: creates editors and knows the ones that are open.
package com.intellij.openapi.editor;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.editor.impl.EditorImpl;
import com.intellij.openapi.project.Project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EditorFactory {
  private final List<Editor> editors = new CopyOnWriteArrayList<>();

  public static EditorFactory getInstance() {
    return ApplicationManager.getApplication().getService(EditorFactory.class);
  }

  public Editor createEditor(Project project) {
    Editor editor = new EditorImpl(project);
    editors.add(editor);
    return editor;
  }

  public Editor[] getAllEditors() {
    return editors.toArray(new Editor[0]);
  }
}
