/*
 * Runs while a ping call is pending: after each delay from DurationSource it raises the ping
 * property to the milliseconds elapsed since startNanos, and it stops when the lifetime ends or
 * its coroutine is cancelled.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.thinclient.session.DurationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// While the ping call is pending, periodically raises the shown ping to the time elapsed so far.
internal class ProtocolPingTrackerDoPingUpdaterClosure3x1(
    private val lifetime: Lifetime,
    private val tracker: ProtocolPingTracker,
    private val startNanos: Long,
    private val pingProperty: IProperty<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag alternates the loop between waiting and measuring, so each measurement follows
        // a full delay and the liveness checks run before every delay.
        var canPerformCalculation = false
        while (true) {
            if (canPerformCalculation) {
                val latency = tracker.elapsedMillis(startNanos).toInt()
                // Only raises, never lowers: a property of 120 with 80 elapsed stays 120.
                if (latency > pingProperty.value) {
                    pingProperty.set(latency)
                }
                canPerformCalculation = false
            } else {
                if (!lifetime.isAlive) {
                    break
                }
                if (!scope.isActive) {
                    break
                }
                delay(DurationSource.getInstance().get())
                canPerformCalculation = true
            }
        }
    }
}
