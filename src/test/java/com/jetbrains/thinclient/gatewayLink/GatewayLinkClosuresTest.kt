package com.jetbrains.thinclient.gatewayLink

import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.security.MessageDigest
import java.util.Base64
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GatewayLinkClosuresTest {
  private val failures = mutableListOf<Boolean>()
  private val client = GatewayLinkWsClient(URI("ws://127.0.0.1:1/link"), object : GatewayLinkWsClient.Handler {
    override fun onWsMessage(text: String) {}
    override fun onWsFailure(closedByClient: Boolean) {
      failures.add(closedByClient)
    }
  })

  @Test
  fun closingTellsTheHandlerWhetherThisSideClosed() = runBlocking {
    GatewayLinkWsClientOnCloseClosure(client, remote = true)()
    GatewayLinkWsClientOnCloseClosure(client, remote = false)()
    assertEquals(listOf(false, true), failures)
  }

  @Test
  fun closingTheLinkFromThisSideTellsTheHandlerThisSideClosed() {
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
      // a launcher end that accepts the link and answers its close frame with one of its own
      val launcher = thread {
        server.accept().use { socket ->
          val input = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1)
          val key = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
            .first { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }.substringAfter(':').trim()
          val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
          val output = socket.getOutputStream()
          output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
          output.flush()
          input.read()
          output.write(byteArrayOf(0x88.toByte(), 2, 0x03, 0xE8.toByte()))
          output.flush()
        }
      }
      val link = GatewayLinkWsClient(URI("ws://127.0.0.1:${server.localPort}/link"), client.handler)
      runBlocking {
        link.connect()
        link.close()
        withTimeout(20000) { link.run() }
      }
      launcher.join()
      assertEquals(listOf(true), failures)
    }
  }

  @Test
  fun aFailingActionIsLoggedAndTheNextOneStillRuns() = runBlocking {
    val ran = mutableListOf<String>()
    LinkEmitCollector.emit { ran.add("first"); throw IllegalStateException("broken") }
    LinkEmitCollector.emit { ran.add("second") }
    assertEquals(listOf("first", "second"), ran)
  }
}
