// Stand-in for the host platform's class: the settings of a project to open, filled in by the caller.
package com.intellij.ide.impl

import com.intellij.openapi.project.Project

class OpenProjectTaskBuilder {
  var projectName: String? = null
  var isNewProject: Boolean = false
  var useDefaultProjectAsTemplate: Boolean = true
  var showWelcomeScreen: Boolean = true

  /** Runs on the new project before it is initialized. */
  var beforeInit: ((Project) -> Unit)? = null

  /** Runs before the project opens; false cancels the opening. */
  var beforeOpen: (suspend (Project) -> Boolean)? = null
}
