package com.jetbrains.thinclient.startup

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.codeWithMe.model.Terminated
import com.jetbrains.codeWithMe.model.connectionModel
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.session.ClientSessionProperties
import com.jetbrains.rd.platform.codeWithMe.session.TerminationInfo
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.connection.ClientConnection
import com.jetbrains.thinclient.connection.ConnectionErrorCode
import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.connection.LaunchInfo
import com.jetbrains.thinclient.connection.RequestHandler
import com.jetbrains.thinclient.connection.RetryInfo
import com.jetbrains.thinclient.connection.ThinClientConnector2
import com.jetbrains.thinclient.connection.ThinClientSession
import com.jetbrains.thinclient.connection.ThinClientStatusWidgetFactory
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.customizer.ConnectionFlowItem
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.settings.SettingsSynchronizer
import com.jetbrains.thinclient.waitFor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.ServerSocket
import javax.swing.JLabel
import kotlin.concurrent.thread

/** Steps of the startup package that a live connection to a loopback host runs, as the connect-with-retry job runs it. */
class LiveSessionStepsTest {
  private val host = System.getProperty("thinclient.test.host", "127.0.0.1")
  private lateinit var app: ApplicationImpl
  private lateinit var server: ServerSocket

  @BeforeEach
  fun setUp() {
    app = newTestApp(SettingsSynchronizer::class.java)
    server = ServerSocket(0, 1, InetAddress.getByName(host))
    thread(isDaemon = true) {
      server.accept().use { socket ->
        val reader = socket.getInputStream().bufferedReader()
        reader.readLine()
        socket.getOutputStream().write("OK\n".toByteArray())
        reader.readLine()
      }
    }
  }

  @AfterEach
  fun tearDown() {
    ConnectionStateMachine.session.updateState(
      ConnectionStateKind.Terminated(ConnectionErrorCode.CLIENT_DISCONNECTED.code, null))
    server.close()
    disposeTestApp(app)
  }

  /** Connects to the host and runs the live connection in [scope]; returns once it is up. */
  private suspend fun live(scope: CoroutineScope): Pair<ClientConnection, Job> {
    val info = ConnectionInfo(LifetimeDefinition(), ThinClientSession("host", "guest", ClientId("guest-1")),
                              LaunchInfo("id", "direct"), ProtocolPingTracker(), RetryInfo(1, false), "host", host,
                              server.localPort)
    val connection = ThinClientConnector2(LifetimeDefinition(), null, null, null).connect(info)
    val up = CompletableDeferred<Unit>()
    val job = scope.launch(Dispatchers.Default) {
      val onConnection = RequestHandler.onConnection(ConnectionProgressWindow("host"), Job(), ConnectionFlowItem("host"),
                                                     MutableStateFlow(info)) { up.complete(Unit) }
      onConnection(connection)
    }
    withTimeout(5000) { up.await() }
    return connection to job
  }

  @Test
  fun `the host's session status, remaining time and end notice reach the session properties and status widget`(): Unit =
    runBlocking {
      // the widget the host makes through the descriptor's status bar widget factory
      val widget = ThinClientStatusWidgetFactory().createWidget(ProjectImpl(app, "guest", null)) as GuestStatusWidget
      widget.textPanel.text = "no status yet"
      val properties = ClientSessionProperties.getInstance()
      val ends = ArrayList<TerminationInfo>()
      properties.terminated.advise(LifetimeDefinition()) { ends.add(it) }

      val (connection, job) = live(this)
      val model = connection.protocol.connectionModel
      model.sessionStatus.value = "active"
      model.freeSessionRemainingTimeMs.value = 60_000L
      model.terminated.fire(Terminated(GuestTerminationReason.FREE_SESSION_ENDED, "time is up"))
      assertEquals("active", properties.sessionStatus.value)
      assertEquals(60_000L, properties.freeSessionRemainingTimeMs.value)
      assertEquals(listOf(TerminationInfo(GuestTerminationReason.FREE_SESSION_ENDED, "time is up")), ends)
      // the widget shows the status through the guest bundle's message under a hidden (empty) key, which is empty
      assertTrue(waitFor { widget.textPanel.text == "" })

      connection.close()
      withTimeout(5000) { job.join() }
      model.sessionStatus.value = "stale"
      model.terminated.fire(Terminated(GuestTerminationReason.ERROR, null))
      assertEquals("active", properties.sessionStatus.value)
      assertEquals(1, ends.size)
    }

  @Test
  fun `an open editor shows the session header while connected, and loses it once the connection ends`(): Unit =
    runBlocking {
      val editor = EditorFactory.getInstance().createEditor(ProjectImpl(app, "guest", null)) as EditorImpl
      editor.permanentHeaderComponent = JLabel("permanent")

      val (connection, job) = live(this)
      assertNotNull(editor.headerComponent)
      assertSame(ClientSessionsUtil.getCurrentSession(app), HeaderComponents.sessionOf(editor))

      connection.close()
      withTimeout(5000) { job.join() }
      assertNull(editor.headerComponent)
      assertNull(editor.permanentHeaderComponent)
      assertNull(HeaderComponents.sessionOf(editor))
    }
}
