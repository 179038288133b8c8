package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.actions.connection.GuestDropConnectionInternalAction
import com.jetbrains.thinclient.actions.connection.GuestDropWireInternalAction
import com.jetbrains.thinclient.startup.ClientConfig
import com.jetbrains.thinclient.startup.ClientProtocolConnector
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI

class GuestDropConnectionInternalActionTest {
  private fun event() = AnActionEvent(null, Presentation(), "test")

  @Test
  fun `dropping the connection closes the wire the protocol connector opened to the host`() {
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { host ->
      val lifetime = LifetimeDefinition()
      runBlocking { ClientProtocolConnector.connect(lifetime, ClientConfig(URI.create("tcp://127.0.0.1:${host.localPort}"))) { } }
      host.accept().use { wire ->
        wire.soTimeout = 5000
        GuestDropConnectionInternalAction().actionPerformed(event())
        assertEquals(-1, wire.getInputStream().read())
      }
      assertTrue(lifetime.isAlive)
      lifetime.terminate()
    }
  }

  @Test
  fun `a wire that ended on its own is forgotten and a later drop ends only the new one`() {
    val old = LifetimeDefinition()
    GuestDropConnectionInternalAction.registerWireTransport(old)
    old.terminate()
    val current = LifetimeDefinition()
    val unrelated = LifetimeDefinition()
    GuestDropConnectionInternalAction.registerWireTransport(current)
    GuestDropWireInternalAction().actionPerformed(event())
    assertFalse(current.isAlive)
    assertTrue(unrelated.isAlive)
  }
}
