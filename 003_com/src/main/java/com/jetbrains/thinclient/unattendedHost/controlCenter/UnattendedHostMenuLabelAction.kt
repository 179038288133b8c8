package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.CustomComponentAction
import com.intellij.openapi.util.Key
import com.jetbrains.thinclient.unattendedHost.controlCenter.ui.HostLabelDropdown
import javax.swing.JComponent

/** The main toolbar action that shows the unattended host's name and connection status; clicking it opens the control center. */
class UnattendedHostMenuLabelAction(private val openControlCenter: (AnActionEvent) -> Unit = {}) : AnAction(), CustomComponentAction {
  override fun actionPerformed(e: AnActionEvent) {
    openControlCenter(e)
  }

  /** The toolbar shows the action as the host label dropdown. */
  override fun createCustomComponent(presentation: Presentation, place: String): JComponent =
    HostLabelDropdown(this, place, presentation)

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
