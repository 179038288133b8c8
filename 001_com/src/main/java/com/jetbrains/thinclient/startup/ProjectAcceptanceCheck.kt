/*
 * Predicate that tests a project by passing the configured state's projectId to z_3.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.rd.platform.codeWithMe.z.R

private class ProjectAcceptanceCheck(
  private val config: ClientState
) : (R) -> Boolean {
  override fun invoke(project: R): Boolean {
    return project.z_3(config.projectId)
  }
}
