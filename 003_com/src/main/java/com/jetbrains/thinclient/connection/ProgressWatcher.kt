/*
 * Shows a connection progress window, sometimes after a delay, then suspends while collecting the
 * window's cancellation flow and throws CancellationException once it emits true, so the calling
 * coroutine's work stops.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.foundation.DFoundation
import com.jetbrains.rd.platform.codeWithMe.foundation.progress.ProgressExponentialRetrier
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlin.time.Duration

internal class ProgressWatcher(private val showIndicator: Boolean, private val progressWindow: ConnectionProgressWindow) {
    suspend fun watch() {
        // Postpone showing the window for the configured delay
        if (showIndicator && DFoundation.getInstance().isOnline()) {
            // The retrier's initial delay is cast to Duration. Offline or without an indicator,
            // the window appears immediately.
            delay(ProgressExponentialRetrier.initialDelay().get() as Duration)
        }
        progressWindow.show()
        progressWindow.isCancelled()
            .collect { cancelled ->
                if (cancelled) {
                    // False values are ignored, so watch keeps suspending until cancellation or
                    // flow completion.
                    throw CancellationException()
                }
            }
    }
}
