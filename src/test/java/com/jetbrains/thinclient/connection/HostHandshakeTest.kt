package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.client.ConnectedState
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.errors.ConnectionFailedException
import com.jetbrains.thinclient.connection.errors.ErrorTimeoutException
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** One attempt of the connect-with-retry job against a loopback host that answers the handshake with [answer]. */
class HostHandshakeTest {
  private val host = System.getProperty("thinclient.test.host", "127.0.0.1")
  private val lifetime = LifetimeDefinition()
  private val received = mutableListOf<String>()

  @AfterEach
  fun tearDown() {
    lifetime.terminate()
  }

  private fun hostAnswering(answer: String?): ServerSocket {
    val server = ServerSocket(0, 1, InetAddress.getByName(host))
    thread(isDaemon = true) {
      server.accept().use { socket ->
        val reader = socket.getInputStream().bufferedReader()
        synchronized(received) { received.add(reader.readLine()) }
        if (answer != null) socket.getOutputStream().write((answer + "\n").toByteArray())
        socket.getOutputStream().flush()
      }
    }
    return server
  }

  private fun info(port: Int, session: ThinClientSession) =
    ConnectionInfo(lifetime, session, LaunchInfo("id", "direct"), ProtocolPingTracker(), RetryInfo(1, false), "test host", host, port)

  @Test
  fun acceptedHandshakeAttachesTheProtocolAndEstablishesTheConnection() = runBlocking {
    hostAnswering("OK").use { server ->
      val session = ThinClientSession("s", "guest", ClientId("guest-1"))
      val connection = ThinClientConnector2(lifetime, null, null, null).connect(info(server.localPort, session))

      assertSame(session, connection.session)
      assertSame(connection.protocol, session.protocol)
      assertEquals(ConnectedState, session.state().value)
      assertTrue(synchronized(received) { received.single() }.startsWith("HELLO guest-1"))
    }
  }

  @Test
  fun rejectedHandshakeFailsTheConnectionWithTheHostsReason() {
    hostAnswering("REJECTED no seats left").use { server ->
      val error = assertThrows(ConnectionFailedException::class.java) {
        runBlocking { ThinClientConnector2(lifetime, null, null, null).connect(info(server.localPort, ThinClientSession("s", "g", ClientId("g")))) }
      }
      assertTrue(error.message!!.contains("no seats left"))
    }
  }

  @Test
  fun hostClosingBeforeAnsweringIsATimeoutToRetry() {
    hostAnswering(null).use { server ->
      assertThrows(ErrorTimeoutException::class.java) {
        runBlocking { ThinClientConnector2(lifetime, null, null, null).connect(info(server.localPort, ThinClientSession("s", "g", ClientId("g")))) }
      }
    }
  }
}
