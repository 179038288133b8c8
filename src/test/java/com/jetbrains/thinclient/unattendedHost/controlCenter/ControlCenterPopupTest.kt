package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.actions.ThinClientCodeWithMeMainGroup
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.connection.ConnectionErrorCode
import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.connection.LaunchInfo
import com.jetbrains.thinclient.connection.RequestHandler
import com.jetbrains.thinclient.connection.RetryInfo
import com.jetbrains.thinclient.connection.ThinClientConnector2
import com.jetbrains.thinclient.connection.ThinClientSession
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.customizer.ConnectionFlowItem
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.settings.SettingsSynchronizer
import com.jetbrains.thinclient.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Container
import java.awt.event.MouseEvent
import java.net.InetAddress
import java.net.ServerSocket
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import kotlin.concurrent.thread

/**
 * A click on the host label (descriptor action UnattendedHostMenuLabelAction) opens the control center; a second click
 * closes it.
 */
class ControlCenterPopupTest {
  private val host = System.getProperty("thinclient.test.host", "127.0.0.1")

  private fun click(action: UnattendedHostMenuLabelAction, label: JComponent) =
    action.actionPerformed(AnActionEvent(null, Presentation().apply { text = "host-1" }, "MainToolbar",
                                         MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)))

  private fun labels(c: Container): List<JLabel> =
    c.components.flatMap { (if (it is JLabel) listOf(it) else emptyList()) + labels(it as Container) }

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
  fun `the control center shows the live connection's ping and latency while connected`(): Unit = runBlocking {
    val app = newTestApp(SettingsSynchronizer::class.java)
    val server = ServerSocket(0, 1, InetAddress.getByName(host))
    try {
      thread(isDaemon = true) {
        server.accept().use { socket ->
          val reader = socket.getInputStream().bufferedReader()
          reader.readLine()
          socket.getOutputStream().write("OK\n".toByteArray())
          while (reader.readLine() != null) socket.getOutputStream().write("PONG\n".toByteArray())
        }
      }
      ActionManager.getInstance().registerAction("CodeWithMe.MainGroup", ThinClientCodeWithMeMainGroup())
      Registry.get(ProtocolPingTracker.INTERVAL_KEY, "5000").setValue("20")
      val tracker = ProtocolPingTracker()
      val info = ConnectionInfo(LifetimeDefinition(), ThinClientSession("host", "guest", ClientId("guest-1")),
                                LaunchInfo("id", "direct"), tracker, RetryInfo(1, false), "host", host, server.localPort)
      val connection = ThinClientConnector2(LifetimeDefinition(), null, null, null).connect(info)
      val job = launch(Dispatchers.Default) {
        RequestHandler.onConnection(ConnectionProgressWindow("host"), Job(), ConnectionFlowItem("host"), MutableStateFlow(info)) {}(connection)
      }
      assertTrue(waitFor { tracker.networkLatencyTracker?.networkLatency?.value is ThinClientNetworkLatency.Connected })
      val action = app.instantiate(UnattendedHostMenuLabelAction::class.java) as UnattendedHostMenuLabelAction

      click(action, JPanel())
      val content = action.controlCenter!!.content
      // ping and latency in the header, shown while connected
      assertTrue(waitFor { labels(content).count { it.text.endsWith(" ms") && it.isShowingIn(content) } == 2 },
                 labels(content).map { it.text }.toString())
      connection.close()
      withTimeout(5000) { job.join() }
    }
    finally {
      ConnectionStateMachine.session.updateState(
        ConnectionStateKind.Terminated(ConnectionErrorCode.CLIENT_DISCONNECTED.code, null))
      Registry.get(ProtocolPingTracker.INTERVAL_KEY, "5000").setValue("5000")
      server.close()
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
