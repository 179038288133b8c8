package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.util.ui.JBUI
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.ProtocolPingModel
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.actions.ThinClientCodeWithMeMainGroup
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHostListenerExtensionCreatedClosure
import com.jetbrains.thinclient.waitFor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Container
import java.awt.event.MouseEvent
import java.net.URI
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

/** A click on the host label (descriptor action UnattendedHostMenuLabelAction) opens the control center; a second click closes it. */
class ControlCenterPopupTest {
  private fun click(action: UnattendedHostMenuLabelAction, label: JComponent, project: ProjectImpl? = null) =
    action.actionPerformed(AnActionEvent(project, Presentation().apply { text = "host-1" }, "MainToolbar", MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)))

  private fun labels(c: Container): List<JLabel> = c.components.flatMap { (if (it is JLabel) listOf(it) else emptyList()) + labels(it as Container) }

  @Test
  fun `a click on the host label opens the control center and a second one closes it`() {
    val app = newTestApp()
    try {
      ActionManager.getInstance().registerAction("CodeWithMe.MainGroup", ThinClientCodeWithMeMainGroup())
      val action = app.instantiate(UnattendedHostMenuLabelAction::class.java) as UnattendedHostMenuLabelAction
      val label = JPanel()
      click(action, label)
      // the session actions' toolbar stands in the popup's title, over the control center panel
      assertNotNull(ActionToolbar.findToolbarBy(action.controlCenter!!.content.getComponent(0)))
      click(action, label)
      assertNull(action.controlCenter)
    }
    finally {
      disposeTestApp(app)
    }
  }

  @Test
  fun `the control center shows the pinged connection's ping and latency while connected, and the host once remote controlled`() {
    val app = newTestApp(ThinClientUnattendedHostControlHost::class.java)
    val connection = LifetimeDefinition()
    try {
      ActionManager.getInstance().registerAction("CodeWithMe.MainGroup", ThinClientCodeWithMeMainGroup())
      Registry.get(ProtocolPingTracker.INTERVAL_KEY, "5000").setValue("20")
      val tracker = ProtocolPingTracker()
      val pings = ProtocolPingModel().apply { ping.setSuspend { delay(30) }; pingUiThread.setSuspend { } }
      connection.coroutineScope.launch { tracker.trackPings(connection, pings) }
      assertTrue(waitFor { tracker.networkLatencyTracker?.networkLatency?.value is ThinClientNetworkLatency.Connected })
      ConnectionStateMachine.session.updateUri(URI("tcp://127.0.0.1:1"))
      ConnectionStateMachine.session.updateState(ConnectionStateKind.Connected)
      val model = CodeWithMeUnattendedHostControlModel()
      ThinClientUnattendedHostControlHostListenerExtensionCreatedClosure(ThinClientUnattendedHostControlHost.getInstance(), LifetimeDefinition(),
                                                                         model, ClientSessionsUtil.getCurrentSession(app))()
      val action = app.instantiate(UnattendedHostMenuLabelAction::class.java) as UnattendedHostMenuLabelAction

      click(action, JPanel(), ProjectImpl(app, "p", null))
      val content = action.controlCenter!!.content
      // ping and latency in the header, shown while connected
      assertTrue(waitFor { labels(content).count { it.text.endsWith(" ms") && it.isShowingIn(content) } == 2 }, labels(content).map { it.text }.toString())
      // the host's name joins the title's left side once the host opens a remote control session
      assertEquals(1, labels(content).count { it.text == "host-1" })
      model.session.set(RemoteControlSession())
      assertEquals(2, labels(content).count { it.text == "host-1" })
      // the title toolbar's buttons take the pressed background when popped
      val look = ActionToolbar.findToolbarBy(content.getComponent(0))!!.component.getClientProperty(ActionButtonLook::class.java) as ActionButtonLook
      assertEquals(JBUI.CurrentTheme.ActionButton.pressedBackground(), look.getStateBackground(JPanel(), ActionButtonComponent.POPPED))

      ConnectionStateMachine.session.updateState(ConnectionStateKind.Terminated(0, null))
      assertTrue(waitFor { labels(content).none { it.text.endsWith(" ms") && it.isShowingIn(content) } })
    }
    finally {
      connection.terminate()
      Registry.get(ProtocolPingTracker.INTERVAL_KEY, "5000").setValue("5000")
      disposeTestApp(app)
    }
  }

  /** Whether this component and all its parents up to [root] are visible. */
  private fun JComponent.isShowingIn(root: Container): Boolean {
    var c: Container? = this
    while (c != null && c !== root) {
      if (!c.isVisible) return false
      c = c.parent
    }
    return true
  }
}
