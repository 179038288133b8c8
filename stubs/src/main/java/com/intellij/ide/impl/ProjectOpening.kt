// Stand-in for the host platform's project opening: creates the project at a path, runs the task's hooks and opens it.
@file:JvmName("ProjectOpeningKt")
package com.intellij.ide.impl

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import java.nio.file.Path

/** Opens the project at [path] as [configure] sets it up; null when its beforeOpen hook said no. */
suspend fun openProjectAsync(path: Path, configure: (OpenProjectTaskBuilder) -> Unit): Project? {
  val task = OpenProjectTaskBuilder().also(configure)
  val app = ApplicationManager.getApplication() as ApplicationImpl
  val project = ProjectImpl(app, task.projectName ?: path.fileName.toString(), path.toString())
  task.beforeInit?.invoke(project)
  if (task.beforeOpen?.invoke(project) == false) {
    project.dispose()
    return null
  }
  ProjectManager.getInstance().openProject(project)
  return project
}
