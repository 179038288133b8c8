// Stand-in for the host platform's class: the tool windows of a project.
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

open class ToolWindowManager {
  companion object {
    private val managers = ConcurrentHashMap<Project, ToolWindowManager>()

    @JvmStatic
    fun getInstance(project: Project): ToolWindowManager = managers.computeIfAbsent(project) { ToolWindowManager() }
  }

  private val toolWindows = ConcurrentHashMap<String, ToolWindow>()

  /** Registers the tool window of [task]; registering an id again gives the existing window. */
  fun registerToolWindow(task: RegisterToolWindowTask): ToolWindow = toolWindows.computeIfAbsent(task.id) { ToolWindow(it) }

  fun getToolWindow(id: String): ToolWindow? = toolWindows[id]
}
