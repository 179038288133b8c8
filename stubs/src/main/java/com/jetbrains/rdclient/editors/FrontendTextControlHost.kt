// Stand-in for the host client framework's class: the editors of a project that are open in the client.
package com.jetbrains.rdclient.editors

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FrontendTextControlHost {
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

  companion object {
    private val hosts = ConcurrentHashMap<Project, FrontendTextControlHost>()

    @JvmStatic
    fun getInstance(project: Project): FrontendTextControlHost = hosts.computeIfAbsent(project) { FrontendTextControlHost() }
  }
}
