package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import java.util.concurrent.CopyOnWriteArrayList

/** The projects of the thin client that are open, in the order they were opened. */
class ProjectRegistry {
  private val projects = CopyOnWriteArrayList<Project>()

  val registeredProjects: List<Project> get() = projects.toList()

  fun register(project: Project) {
    projects.addIfAbsent(project)
  }

  fun unregisterProject(project: Project) {
    projects.remove(project)
  }

  fun isRegistered(project: Project): Boolean = project in projects

  companion object {
    private val instance = ProjectRegistry()

    @JvmStatic
    fun getInstance(): ProjectRegistry = instance
  }
}
