package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.wm.impl.welcomeScreen.WelcomeFrame
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.actions.DisconnectAction
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.startup.ConnectionEventService
import com.jetbrains.thinclient.startup.HostStateHolder
import com.jetbrains.thinclient.termination.GuestTerminationCustomizer
import com.jetbrains.thinclient.termination.HostStateTerminationCustomizer
import com.jetbrains.thinclient.termination.HostTerminationCustomizer
import com.jetbrains.thinclient.waitFor
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** Leaving the session on a live loopback connection: the registered customizers' first handler ends it. */
class LeaveSessionTest {
  private val host = System.getProperty("thinclient.test.host", "127.0.0.1")
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp(ConnectionEventService::class.java, HostStateHolder::class.java)
    app.addExtension("com.intellij.terminationActionCustomizer", GuestTerminationCustomizer())
    app.addExtension("com.intellij.terminationActionCustomizer", HostTerminationCustomizer())
    app.addExtension("com.intellij.terminationActionCustomizer", HostStateTerminationCustomizer())
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  @Test
  fun `leaving the session terminates the state, closes the connection and handles the session's end`(): Unit = runBlocking {
    val hostSawClose = CountDownLatch(1)
    ServerSocket(0, 1, InetAddress.getByName(host)).use { server ->
      thread(isDaemon = true) {
        server.accept().use { socket ->
          val reader = socket.getInputStream().bufferedReader()
          reader.readLine()
          socket.getOutputStream().write("OK\n".toByteArray())
          if (reader.readLine() == null) hostSawClose.countDown()
        }
      }
      val uri = URI("tcp://$host:${server.localPort}#jt=t")
      ConnectionStateMachine.session.updateUri(uri)
      val session = ThinClientSession("host", "guest", ClientId("guest-1"))
      val info = ConnectionInfo(LifetimeDefinition(), session, LaunchInfo("id", "direct"), ProtocolPingTracker(), RetryInfo(1, false),
                                "host", host, server.localPort)
      val connection = ThinClientConnector2(LifetimeDefinition(), null, null, null).connect(info)
      val up = CompletableDeferred<Unit>()
      val live = launch(Dispatchers.Default) { LiveConnection(connection) { up.complete(Unit) }.run() }
      withTimeout(5000) { up.await() }
      assertEquals(ConnectionStateKind.Connected, ConnectionStateMachine.session.model().state().flow().value)
      assertSame(session, ThinClientSession.current())
      val shown = WelcomeFrame.timesShown

      assertTrue(waitFor {
        DisconnectAction().actionPerformed(AnActionEvent(null, Presentation(), "test"))
        ConnectionStateMachine.session.model().state().flow().value is ConnectionStateKind.Terminated
      })
      val state = ConnectionStateMachine.session.model().state().flow().value as ConnectionStateKind.Terminated
      assertEquals(ConnectionErrorCode.CLIENT_DISCONNECTED.code, state.exitCode)
      assertTrue(hostSawClose.await(5, TimeUnit.SECONDS))
      withTimeout(5000) { live.join() }
      assertEquals(shown + 1, WelcomeFrame.timesShown)
      assertThrows(IllegalStateException::class.java) { ThinClientSession.current() }
    }
  }
}
