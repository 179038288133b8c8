package com.jetbrains.thinclient.projectView

import com.intellij.ide.actions.WeighingNewActionGroup
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.thinclient.services.ThinClientPermissionHost

/**
 * Keeps the "New" group enabled only while the thin client has write access.
 */
internal class ThinClientWeighingNewActionGroup(
) : WeighingNewActionGroup() {
  override fun update(e: AnActionEvent) {
    super.update(e)
    val project = e.project ?: return
    e.presentation.isEnabled = e.presentation.isEnabled
      && ThinClientPermissionHost.getInstance().hasWriteAccess()
  }
}
