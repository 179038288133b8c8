/*
 * Publishes the latest network latency as a read-only reactive property and downgrades a connected
 * reading to a stale state if no newer report arrives in time. Each report ends the previous
 * stale-check lifetime, so only the newest report's timer can fire.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.connection.settings.BackoffPolicy
import kotlinx.coroutines.delay

class NetworkLatencyTracker(connectionLifetime: Lifetime) {

    /**
     * Child lifetimes of the connection; next() ends the previous one, cancelling its pending
     * stale check.
     */
    private val staleStatusCheckLifetimes = SequentialLifetimes(connectionLifetime)

    private val _networkLatency: Property<ThinClientNetworkLatency> = Property(ThinClientNetworkLatency.NotInitialized)

    val networkLatency: IPropertyView<ThinClientNetworkLatency> = _networkLatency

    fun reportNetworkLatency(latency: Int) {
        val staleStatusCheckLifetime = staleStatusCheckLifetimes.next()

        // Negative latency means the host is unreachable; for example, -1 yields
        // NoConnectionToHost and starts no stale timer.
        if (latency < 0) {
            _networkLatency.value = ThinClientNetworkLatency.NoConnectionToHost
        }
        else {
            _networkLatency.value = ThinClientNetworkLatency.Connected(latency)
            // Without a newer report before the timeout, the reported value is considered stale.
            staleStatusCheckLifetime.launchBackground {
                delay(BackoffPolicy.Default.staleStatusTimeout().current())
                _networkLatency.value = ThinClientNetworkLatency.NoValueFromGateway(latency)
            }
        }
    }
}
