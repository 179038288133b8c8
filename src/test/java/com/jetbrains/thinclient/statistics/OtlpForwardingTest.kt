package com.jetbrains.thinclient.statistics

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import com.intellij.openapi.client.ClientSessionsUtil
import com.jetbrains.rd.ide.model.otlpDataModel
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class OtlpForwardingTest {
  /** The host creates its telemetry model and sends spans on it; the descriptor's listener posts them to the client's endpoint. */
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
    val app = newTestApp()
    app.addExtension("com.intellij.protocolExtensionListener", ClientOtlpDataListener())
    System.setProperty("otel.exporter.otlp.endpoint", "http://$host:${server.address.port}/v1/traces")
    try {
      val spans = byteArrayOf(1, 2, 3, 4)
      ClientSessionsUtil.getCurrentSession(app).getProtocol().otlpDataModel.data.fire(spans)
      val (method, body) = received.get(5, TimeUnit.SECONDS)
      assertEquals("POST", method)
      assertArrayEquals(spans, body)
    }
    finally {
      System.clearProperty("otel.exporter.otlp.endpoint")
      disposeTestApp(app)
      server.stop(0)
    }
  }

  @Test
  fun balloonIdsAreTheFrontendDisplayIds() {
    assertEquals(com.jetbrains.thinclient.ui.FrontendNotificationsGroup.DisplayId.entries.map { it.value }, FrontendBalloonIdsHolder().balloonIds)
  }
}
