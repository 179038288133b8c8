// Stand-in for the host client framework's class: the editors of a project that are open in the client.
package com.jetbrains.rdclient.editors

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.document.EditorSynchronizer
import com.jetbrains.rdclient.document.bindEditorSynchronizer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

open class FrontendTextControlHost {
  private val openEditors = CopyOnWriteArrayList<Editor>()

  val editors: List<Editor> get() = openEditors.toList()

  /** Records an editor that opened (done by the framework). */
  fun editorOpened(editor: Editor) {
    openEditors.addIfAbsent(editor)
  }

  /** Forgets an editor that closed (done by the framework). */
  fun editorClosed(editor: Editor) {
    openEditors.remove(editor)
  }

  /**
   * Binds [editor] of [project] to the backend text control [textControlId] while [lifetime] lives (done by the framework when the host
   * opens a text control) and tells the project's [FrontendTextControlListener]s.
   */
  open fun bindEditor(project: Project, lifetime: Lifetime, textControlId: TextControlId, editor: Editor) {
    editorOpened(editor)
    bindEditorSynchronizer(editor, EditorSynchronizer(textControlId, lifetime))
    lifetime.onTermination {
      editorClosed(editor)
      bindEditorSynchronizer(editor, null)
    }
    project.messageBus.syncPublisher(FrontendTextControlListener.TOPIC).editorBound(lifetime, textControlId, editor)
  }

  companion object {
    private val hosts = ConcurrentHashMap<Project, FrontendTextControlHost>()

    /** The project's text control host: its registered service, else a plain one. */
    @JvmStatic
    fun getInstance(project: Project): FrontendTextControlHost =
      project.getService(FrontendTextControlHost::class.java) ?: hosts.computeIfAbsent(project) { FrontendTextControlHost() }
  }
}
