package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.CustomComponentAction
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.util.Key
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.ui.bedsl.dsl.tabbedControl
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.unattendedHost.controlCenter.parts.PopupCustomValues
import com.jetbrains.thinclient.unattendedHost.controlCenter.parts.positionForPopup
import com.jetbrains.thinclient.unattendedHost.controlCenter.ui.CustomActionButtonLook
import com.jetbrains.thinclient.unattendedHost.controlCenter.ui.HostLabelDropdown
import javax.swing.JComponent
import javax.swing.SwingUtilities

/** The main toolbar action that shows the unattended host's name and connection status; clicking it opens the control center. */
class UnattendedHostMenuLabelAction : AnAction(), CustomComponentAction {
  private var popup: JBPopup? = null

  /** The control center popup while it is open. */
  internal val controlCenter: JBPopup? get() = popup?.takeIf { it.isVisible }

  /**
   * Opens the control center below the label: the host's header with the client's ping and latency over its tabs, the
   * session's actions in the title; a second click closes it.
   */
  override fun actionPerformed(e: AnActionEvent) {
    controlCenter?.let { it.cancel(); return }
    val label = e.inputEvent?.component as? JComponent ?: return
    val lifetime = LifetimeDefinition()
    val tabs = tabbedControl(UnattendedHostMenuLabelActionActionPerformedTabsBeControlClosure)
    val header = BeGrid(listOf(BeLabel(e.presentation.text ?: ""), PopupCustomValues(lifetime).insertCustomValuesFromClient(ProtocolPingTracker.current)))
    val panel = verticalGrid(UnattendedHostMenuLabelActionActionPerformedPanelControlClosure(header, tabs))
    val toolbar = ActionManager.getInstance().createActionToolbar(e.place, ActionManager.getInstance().getAction(SESSION_ACTIONS) as ActionGroup, true)
    toolbar.setCustomButtonLook(CustomActionButtonLook())
    val window = SwingUtilities.getWindowAncestor(label)
    lateinit var windowListener: UnattendedHostMenuLabelActionActionPerformedClosure3
    val popup = JBPopupFactory.getInstance().createComponentPopupBuilder(panel.getView(lifetime), null)
      .setCommandButton(UnattendedHostMenuLabelActionActionPerformedPopupClosure1x2(toolbar))
      .setCancelCallback {
        window?.removeComponentListener(windowListener)
        lifetime.terminate()
        true
      }
      .createPopup()
    windowListener = UnattendedHostMenuLabelActionActionPerformedClosure3(popup)
    window?.addComponentListener(windowListener)
    this.popup = popup
    popup.show(positionForPopup(label))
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

    /** The descriptor's group of the session's actions, shown in the control center's title. */
    private const val SESSION_ACTIONS = "CodeWithMe.MainGroup"
  }
}
