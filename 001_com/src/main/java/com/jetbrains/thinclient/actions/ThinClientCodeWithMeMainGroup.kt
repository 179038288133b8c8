/*
 * Action group for the client that is enabled and visible only under the new UI, marked as a
 * frontend action for remote behavior.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.ui.ExperimentalUI

class ThinClientCodeWithMeMainGroup : DefaultActionGroup(), ActionRemoteBehaviorSpecification.Frontend {
  /**
   * Background update is used because update reads only the UI mode flag.
   */
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    e.presentation.isEnabledAndVisible = ExperimentalUI.isNewUI()
  }
}
