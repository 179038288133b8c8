package com.jetbrains.thinclient.diagnostics

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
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
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.session.DurationSource
import com.jetbrains.thinclient.settings.SettingsSynchronizer
import com.jetbrains.thinclient.startup.ConnectionEventService
import com.jetbrains.thinclient.startup.HostStateHolder
import com.jetbrains.thinclient.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** A live connection to a loopback host pings it, as the connect-with-retry job runs the connection. */
class ProtocolPingTrackingTest {
  private val host = System.getProperty("thinclient.test.host", "127.0.0.1")
  private val app: ApplicationImpl =
    newTestApp(ConnectionEventService::class.java, HostStateHolder::class.java, SettingsSynchronizer::class.java)
  private val server = ServerSocket(0, 1, InetAddress.getByName(host))

  @AfterEach
  fun tearDown() {
    Registry.get(ProtocolPingTracker.INTERVAL_KEY, "5000").setValue("5000")
    Registry.get(DurationSource.REGISTRY_KEY, "100").setValue("100")
    ConnectionStateMachine.session.updateState(
      ConnectionStateKind.Terminated(ConnectionErrorCode.CLIENT_DISCONNECTED.code, null))
    server.close()
    disposeTestApp(app)
  }

  @Test
  fun `the host is pinged while connected, a held ping rises, its round trip is the latency, a lost host none`(): Unit =
    runBlocking {
      Registry.get(ProtocolPingTracker.INTERVAL_KEY, "5000").setValue("50")
      Registry.get(DurationSource.REGISTRY_KEY, "100").setValue("20")
      val hostLeaves = CountDownLatch(1)
      thread(isDaemon = true) {
        server.accept().use { socket ->
          val reader = socket.getInputStream().bufferedReader()
          val out = socket.getOutputStream()
          reader.readLine()
          out.write("OK\n".toByteArray())
          var directPings = 0
          while (true) {
            val line = reader.readLine() ?: break
            if (line == "PING" && ++directPings == 1) Thread.sleep(300)
            if (directPings == 2) {
              hostLeaves.await()
              break
            }
            out.write("PONG\n".toByteArray())
          }
        }
      }
      ConnectionStateMachine.session.updateUri(URI("tcp://$host:${server.localPort}#jt=t"))
      val tracker = ProtocolPingTracker()
      val info = ConnectionInfo(LifetimeDefinition(), ThinClientSession("host", "guest", ClientId("guest-1")),
                                LaunchInfo("id", "direct"), tracker, RetryInfo(1, false), "host", host, server.localPort)
      val connection = ThinClientConnector2(LifetimeDefinition(), null, null, null).connect(info)
      val job = launch(Dispatchers.Default) {
        RequestHandler.onConnection(ConnectionProgressWindow("host"), Job(), ConnectionFlowItem("host"), MutableStateFlow(info)) {}(connection)
      }

      assertTrue(waitFor { tracker.pingDirect.value >= 100 })
      assertEquals(ThinClientNetworkLatency.NotInitialized, tracker.networkLatencyTracker!!.networkLatency.value,
                   "the held ping is not answered yet")
      assertTrue(waitFor {
        (tracker.networkLatencyTracker!!.networkLatency.value as? ThinClientNetworkLatency.Connected)?.latency ?: 0 >= 300
      })
      assertTrue(tracker.pingUiThread.value >= 0)
      assertTrue(ProtocolPingTracker.current === tracker)

      hostLeaves.countDown()
      assertTrue(waitFor {
        tracker.networkLatencyTracker!!.networkLatency.value == ThinClientNetworkLatency.NoConnectionToHost
      })
      connection.close()
      withTimeout(5000) { job.join() }
    }
}
