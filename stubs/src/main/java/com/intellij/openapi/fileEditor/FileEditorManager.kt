// Stand-in for the host platform's class: the file editors open in a project.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

open class FileEditorManager(val project: Project) {
  companion object {
    private val managers = ConcurrentHashMap<Project, FileEditorManager>()

    @JvmStatic
    fun getInstance(project: Project): FileEditorManager = managers.computeIfAbsent(project) { FileEditorManager(it) }
  }
}
