// Stand-in for the host platform's class: an editor with its header components.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolderBase;

import javax.swing.JComponent;

public class EditorImpl extends UserDataHolderBase implements Editor {
  private final Project project;
  private volatile JComponent headerComponent;
  private volatile JComponent permanentHeaderComponent;

  private final com.intellij.openapi.vfs.VirtualFile file;

  public EditorImpl(Project project) {
    this(project, null);
  }

  public EditorImpl(Project project, com.intellij.openapi.vfs.VirtualFile file) {
    this.project = project;
    this.file = file;
  }

  @Override
  public com.intellij.openapi.vfs.VirtualFile getVirtualFile() {
    return file;
  }

  @Override
  public Project getProject() {
    return project;
  }

  private volatile com.intellij.openapi.editor.LogicalPosition caretPosition = new com.intellij.openapi.editor.LogicalPosition(0, 0);

  private final java.util.List<com.intellij.openapi.editor.event.CaretListener> caretListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

  /** The caret, at the start of the text until moved; its listeners are told of each move. */
  @Override
  public com.intellij.openapi.editor.CaretModel getCaretModel() {
    return new com.intellij.openapi.editor.CaretModel() {
      @Override
      public com.intellij.openapi.editor.LogicalPosition getLogicalPosition() {
        return caretPosition;
      }

      @Override
      public void addCaretListener(com.intellij.openapi.editor.event.CaretListener listener) {
        caretListeners.add(listener);
      }
    };
  }

  public void moveCaretTo(com.intellij.openapi.editor.LogicalPosition position) {
    caretPosition = position;
    for (com.intellij.openapi.editor.event.CaretListener listener : caretListeners) listener.caretPositionChanged(new com.intellij.openapi.editor.event.CaretEvent(this));
  }

  public JComponent getHeaderComponent() {
    return headerComponent;
  }

  public void setHeaderComponent(JComponent header) {
    headerComponent = header;
  }

  public JComponent getPermanentHeaderComponent() {
    return permanentHeaderComponent;
  }

  public void setPermanentHeaderComponent(JComponent header) {
    permanentHeaderComponent = header;
  }
}
