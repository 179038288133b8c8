package com.jetbrains.thinclient.startup

import com.intellij.ide.users.LocalUserSettings
import com.jetbrains.thinclient.startup.session.ClientBridge
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The session opener (a private class of its file) opens a session by link and hands it to the client. */
class SessionOpenerTest {
  private val userName = LocalUserSettings.userName
  private val host = InetAddress.getLoopbackAddress().hostAddress

  @AfterEach
  fun restore() {
    LocalUserSettings.userName = userName
  }

  private fun open(uri: URI, sessionName: String): Boolean {
    var completed = false
    val type = Class.forName("com.jetbrains.thinclient.startup.SessionOpener")
    val constructor = type.getDeclaredConstructor(URI::class.java, String::class.java, Function0::class.java)
    constructor.isAccessible = true
    val opener = constructor.newInstance(uri, sessionName, { completed = true })
    val method = type.getDeclaredMethod("open", kotlin.coroutines.Continuation::class.java)
    method.isAccessible = true
    runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { method.invoke(opener, it) } }
    return completed
  }

  @Test
  fun `a reachable host by name launches the client as the session's user`() {
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
      assertTrue(open(URI("tcp://$host:${server.localPort}"), "alice"))
    }
    assertEquals("alice", ClientBridge.launched?.userName)
    assertEquals("alice", LocalUserSettings.userName)
  }

  @Test
  fun `an unreachable host or an invalid link launches nothing but still completes`() {
    val before = ClientBridge.launched
    val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
    assertTrue(open(URI("tcp://$host:$port"), "bob"))
    assertTrue(open(URI("no-host-here"), "bob"))
    assertSame(before, ClientBridge.launched)
  }
}
