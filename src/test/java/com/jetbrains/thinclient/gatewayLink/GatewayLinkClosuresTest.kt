package com.jetbrains.thinclient.gatewayLink

import java.net.URI
import kotlinx.coroutines.runBlocking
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
  fun aFailingActionIsLoggedAndTheNextOneStillRuns() = runBlocking {
    val ran = mutableListOf<String>()
    LinkEmitCollector.emit { ran.add("first"); throw IllegalStateException("broken") }
    LinkEmitCollector.emit { ran.add("second") }
    assertEquals(listOf("first", "second"), ran)
  }
}
