// Stand-in for the host platform's class: how a project is to be opened.
package com.intellij.ide.impl

data class OpenProjectTask(
  val forceOpenInNewFrame: Boolean = false,
  val projectName: String? = null,
  val isNewProject: Boolean = false,
)
