package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class NetworkLatencyTrackerTest {
  private val lifetime = LifetimeDefinition()

  @BeforeEach
  fun setUp() {
    Registry.get("thinclient.stale.status.timeout.ms", "10000").setValue("100")
  }

  @AfterEach
  fun tearDown() {
    lifetime.terminate()
    Registry.get("thinclient.stale.status.timeout.ms", "10000").setValue("10000")
  }

  @Test
  fun reportedLatencyGoesStaleWithoutANewerReport() = runBlocking {
    val tracker = NetworkLatencyTracker(lifetime)
    assertEquals(ThinClientNetworkLatency.NotInitialized, tracker.networkLatency.value)
    tracker.reportNetworkLatency(42)
    assertEquals(ThinClientNetworkLatency.Connected(42), tracker.networkLatency.value)
    withTimeout(5000) {
      while (tracker.networkLatency.value != ThinClientNetworkLatency.NoValueFromGateway(42)) delay(10)
    }
  }

  @Test
  fun newerReportCancelsTheStaleMarkAndNegativeMeansNoConnection() = runBlocking {
    val tracker = NetworkLatencyTracker(lifetime)
    tracker.reportNetworkLatency(10)
    tracker.reportNetworkLatency(-1)
    assertEquals(ThinClientNetworkLatency.NoConnectionToHost, tracker.networkLatency.value)
    delay(300)
    assertEquals(ThinClientNetworkLatency.NoConnectionToHost, tracker.networkLatency.value, "the earlier report's stale mark was dropped")
  }
}
