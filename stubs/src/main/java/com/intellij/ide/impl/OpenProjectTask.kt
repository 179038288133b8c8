// Stand-in for the host platform's class: how a project is to be opened.
package com.intellij.ide.impl

import com.intellij.openapi.project.Project

data class OpenProjectTask(
  val forceOpenInNewFrame: Boolean = false,
  val projectName: String? = null,
  val isNewProject: Boolean = false,
  /** Runs on the new project before it is initialized. */
  val beforeInit: ((Project) -> Unit)? = null,
  /** Runs before the project opens; false cancels the opening. */
  val beforeOpen: (suspend (Project) -> Boolean)? = null,
)

/** The task that [buildAction] sets up. */
fun OpenProjectTask(buildAction: OpenProjectTaskBuilder.() -> Unit): OpenProjectTask =
  OpenProjectTaskBuilder().apply(buildAction).let {
    OpenProjectTask(projectName = it.projectName, isNewProject = it.isNewProject, beforeInit = it.beforeInit, beforeOpen = it.beforeOpen)
  }
