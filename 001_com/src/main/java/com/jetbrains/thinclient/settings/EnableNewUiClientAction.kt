/*
 * Toggle variant that is visible only while the classic UI is active, so invoking it turns the new
 * UI on.
 */
package com.jetbrains.thinclient.settings

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.ui.ExperimentalUI

internal class EnableNewUiClientAction : BaseChangeUiAction() {
  override fun update(e: AnActionEvent) {
    e.presentation.setEnabledAndVisible(!ExperimentalUI.isNewUI())
    // This icon is used when the action is presented as selected.
    e.presentation.selectedIcon = AllIcons.Actions.EnableNewUiSelected
  }
}
