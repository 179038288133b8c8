// Stand-in for the host platform's class: the tool windows of a project.
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import java.util.concurrent.ConcurrentHashMap

open class ToolWindowManager(private val project: Project) {
  companion object {
    private val managers = ConcurrentHashMap<Project, ToolWindowManager>()

    @JvmStatic
    fun getInstance(project: Project): ToolWindowManager = managers.computeIfAbsent(project) { ToolWindowManager(it) }
  }

  private val toolWindows = ConcurrentHashMap<String, ToolWindow>()

  /** Registers the tool window of [task] and tells the project's [ToolWindowManagerListener]s; registering an id again gives the existing window. */
  fun registerToolWindow(task: RegisterToolWindowTask): ToolWindow {
    var registered = false
    val window = toolWindows.computeIfAbsent(task.id) { registered = true; ToolWindow(it) }
    if (registered) project.messageBus.syncPublisher(ToolWindowManagerListener.TOPIC).toolWindowsRegistered(listOf(task.id), this)
    return window
  }

  fun getToolWindow(id: String): ToolWindow? = toolWindows[id]
}
