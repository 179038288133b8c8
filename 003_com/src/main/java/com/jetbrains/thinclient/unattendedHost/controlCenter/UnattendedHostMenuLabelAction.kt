package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.util.Key

/** The main toolbar action that shows the unattended host's name and connection status; clicking it opens the control center. */
class UnattendedHostMenuLabelAction(private val openControlCenter: (AnActionEvent) -> Unit = {}) : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {
    openControlCenter(e)
  }

  /** Shows [update] in the label of [e]'s presentation. */
  fun updateStatus(e: AnActionEvent, update: StatusLabelUpdate) {
    e.presentation.putClientProperty(STATUS_KEY, update)
  }

  companion object {
    /** Presentation property holding the label's [StatusLabelUpdate]. */
    @JvmField
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabelAction.status")
  }
}
