/*
 * Publishes the host's network latency as a read-only reactive property. Each report replaces the
 * value and restarts a timer that, after the reconnect timeout, turns a Connected value into
 * NoValueFromGateway. A negative latency marks NoConnectionToHost and starts no timer.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.connect.settings.GuestSettings
import kotlinx.coroutines.delay

internal class NetworkLatencyTracker(connectionLifetime: Lifetime) {
  private val staleStatusCheckLifetimes = SequentialLifetimes(connectionLifetime)

  private val _networkLatency = Property<ThinClientNetworkLatency>(ThinClientNetworkLatency.NotInitialized)
  val networkLatency: IPropertyView<ThinClientNetworkLatency> = _networkLatency

  fun reportNetworkLatency(latency: Int) {
    // next() ends the previous lifetime, which cancels any pending stale timer; it runs before the
    // negative check, so a failed report also cancels it.
    val def = staleStatusCheckLifetimes.next()

    if (latency < 0) {
      _networkLatency.value = ThinClientNetworkLatency.NoConnectionToHost
      return
    }

    _networkLatency.value = ThinClientNetworkLatency.Connected(latency)

    // Without a fresh report before the timeout, the last value is marked as stale
    def.launchBackground {
      delay(GuestSettings.reconnectTimeout.value)
      _networkLatency.value = ThinClientNetworkLatency.NoValueFromGateway(latency)
    }
  }
}
