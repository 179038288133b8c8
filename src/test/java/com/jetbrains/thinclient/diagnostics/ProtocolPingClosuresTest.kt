package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.session.DurationSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ProtocolPingClosuresTest {
  @Test
  fun whileAPingIsPendingTheShownPingRisesAndStopsWithTheLifetime() = runBlocking {
    Registry.get(DurationSource.REGISTRY_KEY, "10")
    val lifetime = LifetimeDefinition()
    val ping = Property(0)
    val start = System.nanoTime()
    val updater = launch { ProtocolPingTrackerDoPingUpdaterClosure3x1(lifetime, ProtocolPingTracker(), start, ping).invoke(this) }

    withTimeout(5_000) { while (ping.value < 50) delay(10) }
    val shown = ping.value
    assertTrue(shown >= 50)

    lifetime.terminate()
    withTimeout(5_000) { updater.join() }
    val afterEnd = ping.value
    delay(60)
    assertEquals(afterEnd, ping.value, "no more updates once the lifetime ended")
  }

  @Test
  fun theFinishedCallStopsTheUpdaterAndSetsTheRoundTrip() = runBlocking {
    val ping = Property(-1)
    val answered = CompletableDeferred<Unit>()
    val call = RdCall<Unit, Unit>().apply { setSuspend { answered.await() } }
    val updater = async { delay(Long.MAX_VALUE) }
    val start = System.nanoTime()

    val pinging = launch { ProtocolPingTrackerDoPingPingCallClosure3x1(call, updater, ping, ProtocolPingTracker(), start).invoke(this) }
    delay(30)
    assertEquals(-1, ping.value, "nothing set while the call is pending")
    answered.complete(Unit)
    withTimeout(5_000) { pinging.join() }

    assertTrue(updater.isCancelled)
    assertTrue(ping.value >= 30, "the round trip covers the whole wait, was ${ping.value}")
  }
}
