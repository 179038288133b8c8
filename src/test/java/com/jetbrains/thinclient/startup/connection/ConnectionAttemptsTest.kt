package com.jetbrains.thinclient.startup.connection

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.startup.errors.ConnectionException
import com.jetbrains.thinclient.startup.transport.ConnectionFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI

class ConnectionAttemptsTest {
  private val loopback = InetAddress.getLoopbackAddress()

  private fun uri(scheme: String, port: Int) = URI(scheme, null, loopback.hostAddress, port, null, null, null)

  private fun closedPort(): Int = ServerSocket(0, 1, loopback).use { it.localPort }

  @Test
  fun `direct TCP connects to the first address that accepts and later attempts keep it`() {
    val lifetime = LifetimeDefinition()
    ServerSocket(0, 1, loopback).use { host ->
      ServerSocket(0, 1, loopback).use { other ->
        val attempts = ConnectionAttempts()
        val connection = ConnectionFactory.createConnection(uri("tcp", host.localPort), "session")
        attempts.connectDirectTcp(lifetime, listOf(uri("ws", host.localPort), uri("tcp", closedPort()), uri("tcp", host.localPort),
                                                   uri("tcp", other.localPort)), connection)
        host.accept().close()
        assertSame(connection, attempts.connection())
        val transport = attempts.connection().transport()!!
        assertEquals(host.localPort, (transport.channel.remoteAddress as InetSocketAddress).port)

        attempts.connectDirectTcp(lifetime, listOf(uri("tcp", other.localPort)), connection)
        assertSame(transport, attempts.connection().transport())
      }
    }
    lifetime.terminate()
  }

  @Test
  fun `no reachable address leaves no connection`() {
    val lifetime = LifetimeDefinition()
    val attempts = ConnectionAttempts()
    assertThrows<ConnectionException> { attempts.connection() }
    attempts.connectDirectTcp(lifetime, listOf(uri("tcp", closedPort()), uri("ws", closedPort())),
                              ConnectionFactory.createConnection(uri("tcp", 1), "session"))
    assertThrows<ConnectionException> { attempts.connection() }
    lifetime.terminate()
  }
}
