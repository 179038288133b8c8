/*
 * Stop action that checks run access before running the inherited stop behavior, and reports a
 * refusal through the permission host.
 */
package com.jetbrains.thinclient.execution

import com.intellij.execution.actions.StopAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.rd.actions.AccessLevelMarker
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.thinclient.services.ThinClientPermissionHost

internal class ThinClientStopAction: StopAction() {

  override fun actionPerformed(e: AnActionEvent) {
    // A null from ids() makes the action do nothing, not even the inherited stop.
    val thinClientBuildSystem = ThinClientExternalSystemManager.ids() ?: return
    // Without a project, the inherited stop runs with no permission check.
    val project = e.project ?: return super.actionPerformed(e)

    val permissionHost = ThinClientPermissionHost.getInstance()

    // Without run access, full run access is reported as the requirement and the stop is skipped.
    if (!permissionHost.hasRunAccess()) {
      permissionHost.notifyNotPermitted(
        this,
        e.inputEvent,
        accessRequirements = AccessRequirements.of(RunAccessLevel.FullAccess),
        place = e.place,
        project = e.project
      )
      return
    }

    super.actionPerformed(e)
  }
}
