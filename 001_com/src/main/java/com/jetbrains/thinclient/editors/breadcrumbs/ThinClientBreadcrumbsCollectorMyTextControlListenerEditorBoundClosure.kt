/*
 * Boolean callback that rebuilds the breadcrumb component of a thin-client editor. It resolves the
 * editor's virtual file and text editor and logs a trace line tagged with the text-control id. It
 * then reinitialises the breadcrumbs through the file editor manager, at the position chosen in
 * the global editor settings.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.ex.EditorSettingsExternalizable
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.impl.text.TextEditorProvider
import com.intellij.openapi.project.Project
import com.intellij.xml.breadcrumbs.reinitBreadcrumbComponent
import com.jetbrains.rd.ide.model.TextControlId

internal class ThinClientBreadcrumbsCollectorMyTextControlListenerEditorBoundClosure(
  private val project: Project,
  private val editor: Editor,
  private val textControlId: TextControlId
) : (Boolean) -> Unit {
  companion object {
    private val tracePrefix = ""
  }

  override fun invoke(crumbsAvailable: Boolean) {
    val fileEditorManager = FileEditorManager.getInstance(project)
    // Editors not backed by a virtual file return before any logging or rebuild.
    val file = editor.virtualFile ?: return
    ThinClientBreadcrumbsCollector.logger.trace("${tracePrefix}$textControlId")
    val textEditor = TextEditorProvider.getInstance().getTextEditor(editor)

    // The above-or-below setting is read on every call, so a changed preference takes effect at
    // the next rebuild.
    reinitBreadcrumbComponent(
      textEditor,
      fileEditorManager,
      file,
      EditorSettingsExternalizable.getInstance().isBreadcrumbsAbove
    )
  }
}
