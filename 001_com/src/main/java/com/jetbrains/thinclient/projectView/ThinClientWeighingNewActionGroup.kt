/*
 * Narrows the base action group's enabled state by a write-access check after its normal update.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.actions.WeighingNewActionGroup
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.thinclient.services.ThinClientPermissionHost

class ThinClientWeighingNewActionGroup() : WeighingNewActionGroup() {
  override fun update(e: AnActionEvent) {
    super.update(e)
    // Without a project, the state set by the base update is kept as is.
    val project = e.project ?: return
    val presentation = e.presentation

    presentation.setEnabled(presentation.isEnabled && (if (ThinClientProjectViewPaneBinding.isWriteAccessCheckSkipped()) true else ThinClientPermissionHost.getInstance().hasWriteAccess()))
  }
}
