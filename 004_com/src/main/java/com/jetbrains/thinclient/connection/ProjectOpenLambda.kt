package com.jetbrains.thinclient.connection

import com.intellij.ide.impl.OpenProjectTask
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import java.nio.file.Path

/**
 * Opens the project at [path] as [task] says, running its hooks, and returns it once its startup activities are
 * running; null when its beforeOpen hook said no.
 */
internal class ProjectOpenLambda(private val path: Path, private val task: OpenProjectTask) {
  suspend fun run(): Project? {
    val app = ApplicationManager.getApplication() as ApplicationImpl
    val project = ProjectImpl(app, task.projectName ?: path.fileName?.toString() ?: path.toString(), path.toString())
    task.beforeInit?.invoke(project)
    if (task.beforeOpen?.invoke(project) == false) {
      project.dispose()
      return null
    }
    ProjectManager.getInstance().openProject(project)
    return project
  }
}
