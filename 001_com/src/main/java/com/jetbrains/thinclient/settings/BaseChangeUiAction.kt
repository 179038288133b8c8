/*
 * Flips the UI mode by setting the new UI to the opposite of its current state, while subclasses
 * decide when the action is shown.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.intellij.ui.ExperimentalUI

/**
 * Switches between the new and the classic UI.
 */
internal open class BaseChangeUiAction : AnAction(), DumbAware {
  override fun getActionUpdateThread(): ActionUpdateThread {
    // Update checks run on a background thread rather than the event dispatch thread.
    return ActionUpdateThread.BGT
  }

  override fun actionPerformed(e: AnActionEvent) {
    // The current state is read on every call, so repeated invocations alternate between the two
    // modes.
    ExperimentalUI.getInstance().setNewUIInternal(!ExperimentalUI.isNewUI(), false)
  }
}
