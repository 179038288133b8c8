/*
 * Handles the Enter key in the thin client project view. It is enabled only when exactly one node
 * is selected and that node does not expand on double click; performing it calls navigate(true) on
 * that node. Both update and actionPerformed use handleEnter, so enablement and action check the
 * same condition.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

class ThinClientProjectViewPaneInitTreeHandlersEnterHandlerClosure internal constructor() : DumbAwareAction() {
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

  override fun actionPerformed(e: AnActionEvent) {
    // Rechecks the condition from update and does nothing when it fails.
    val node = handleEnter(e) ?: return
    node.navigate(true)
  }

  override fun update(e: AnActionEvent) {
    e.presentation.isEnabled = handleEnter(e) != null
  }

  // The single selected node, unless it expands on double click instead of navigating
  private fun handleEnter(e: AnActionEvent): ThinClientProjectViewNode? {
    val dataContext = e.dataContext
    // Zero or several selected nodes both give null, so Enter stays disabled for multiple
    // selections.
    val singleElement = getThinClientNodes(dataContext).singleOrNull() ?: return null
    if (singleElement.expandOnDoubleClick()) return null
    return singleElement
  }
}
