package com.jetbrains.thinclient.statistics

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class OtlpForwardingTest {
  @Test
  fun backendSpansArePostedToTheEndpoint() {
    val host = System.getProperty("thinclient.test.host", "127.0.0.1")
    val server = HttpServer.create(InetSocketAddress(InetAddress.getByName(host), 0), 0)
    val received = CompletableFuture<Pair<String, ByteArray>>()
    server.createContext("/v1/traces") { exchange ->
      received.complete(exchange.requestMethod to exchange.requestBody.readAllBytes())
      exchange.sendResponseHeaders(200, -1)
      exchange.close()
    }
    server.start()
    try {
      val spans = byteArrayOf(1, 2, 3, 4)
      runBlocking {
        ClientOtlpDataListenerExtensionCreatedClosure1x1x1("http://$host:${server.address.port}/v1/traces", spans)(this)
      }
      val (method, body) = received.get(5, TimeUnit.SECONDS)
      assertEquals("POST", method)
      assertArrayEquals(spans, body)
    }
    finally {
      server.stop(0)
    }
  }

  @Test
  fun balloonIdsAreTheFrontendDisplayIds() {
    assertEquals(com.jetbrains.thinclient.ui.FrontendNotificationsGroup.DisplayId.entries.map { it.value }, FrontendBalloonIdsHolder().balloonIds)
  }
}
