package com.jetbrains.thinclient.services

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import java.awt.event.InputEvent

/** Application service holding what the host lets this guest do, and telling the guest when an action is refused. */
class ThinClientPermissionHost {
  companion object {
    fun getInstance(): ThinClientPermissionHost = ApplicationManager.getApplication().getService(ThinClientPermissionHost::class.java)
  }

  /** The guest's run access, as the host last granted it; none until the host says otherwise. */
  val runAccessLevel: Property<RunAccessLevel> = Property(RunAccessLevel.Disabled)

  fun hasRunAccess(): Boolean = runAccessLevel.value == RunAccessLevel.FullAccess

  /** Whether the host lets this guest edit files; not until the host says so. */
  val writeAccess: Property<Boolean> = Property(false)

  fun hasWriteAccess(): Boolean = writeAccess.value

  /** Tells the guest that [action] needs [accessRequirements], which the host has not granted. */
  fun notifyNotPermitted(
    action: AnAction,
    inputEvent: InputEvent?,
    accessRequirements: AccessRequirements,
    place: String?,
    project: Project?,
  ) {
    Messages.showWarningDialog(
      CodeWithMeGuestBundle.message("guest.action.not.permitted", action.templatePresentation.text ?: action.javaClass.simpleName,
                                    accessRequirements.levels.joinToString()),
      CodeWithMeGuestBundle.message("guest.action.not.permitted.title"))
  }
}
