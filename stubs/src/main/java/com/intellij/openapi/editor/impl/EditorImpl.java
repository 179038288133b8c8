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

  /** The caret, at the start of the text until moved. */
  @Override
  public com.intellij.openapi.editor.CaretModel getCaretModel() {
    return () -> caretPosition;
  }

  public void moveCaretTo(com.intellij.openapi.editor.LogicalPosition position) {
    caretPosition = position;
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
