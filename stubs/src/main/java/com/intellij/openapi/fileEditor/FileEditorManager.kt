// Stand-in for the host platform's class: the file editors open in a project.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import java.util.concurrent.ConcurrentHashMap

open class FileEditorManager(val project: Project) {
  private val composites = ConcurrentHashMap<VirtualFile, EditorComposite>()

  /** Opens a tab for [file] (its editors are created later) and tells the project's [FileEditorManagerListener]s. */
  fun openFile(file: VirtualFile): EditorComposite {
    val composite = EditorComposite()
    composites[file] = composite
    project.messageBus.syncPublisher(FileEditorManagerListener.FILE_EDITOR_MANAGER).fileOpened(this, file)
    return composite
  }

  /** The tab of [file], if it is open. */
  fun getComposite(file: VirtualFile): EditorComposite? = composites[file]

  companion object {
    private val managers = ConcurrentHashMap<Project, FileEditorManager>()

    @JvmStatic
    fun getInstance(project: Project): FileEditorManager = managers.computeIfAbsent(project) { FileEditorManager(it) }
  }
}
