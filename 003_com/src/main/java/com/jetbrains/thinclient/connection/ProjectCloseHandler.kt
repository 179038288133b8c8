package com.jetbrains.thinclient.connection

import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectCloseListener
import com.jetbrains.rd.platform.getRdProjectId

/**
 * Unregisters a project that has an Rd project id when it is closing,
 * inside a non-cancelable section.
 */
class ProjectCloseHandler : ProjectCloseListener {

  override fun projectClosingBeforeSave(project: Project) {
    project.getRdProjectId()?.let {
      Cancellation.executeInNonCancelableSection { unregisterProject(project) }
    }
  }

  private fun unregisterProject(project: Project) {
    ProjectRegistry.getInstance().unregisterProject(project)
  }
}
